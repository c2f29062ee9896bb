/*
 * Ties a progress dialog to one request. onBeforeRequest opens it, and onDone, which OkHttpHelper
 * calls before every outcome, closes it. Subclasses implement only onSuccess and onError.
 */
package com.dorrivik.baselibrary.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A BaseCallback that shows a small progress dialog from the request until its answer.
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {
    private final Context context;
    private ProgressDialog dialog;

    public SpotsCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onBeforeRequest(Request request) {
        // Only a live activity can show a dialog, so other contexts leave dialog null.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onResponse(Response response) {
    }

    @Override
    void onDone() {
        // dialog is non-null only when context is an Activity, so the cast cannot fail here.
        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
    }
}
