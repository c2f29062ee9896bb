/*
 * Bottom sheet that shares the app's name as plain text with one of three targets. The two WeChat
 * entries go through the WeChat SDK with different scenes, a friend chat or moments. The QQ entry
 * sends an ACTION_SEND intent aimed at the QQ package. The dialog closes after every tap except a
 * QQ tap when QQ is not installed.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享：微信好友、QQ、朋友圈. Shares the app's name; a missing client is told with a toast.
 */
public class ShareDialogFra extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.llPyq)
    LinearLayout llPyq;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar. This has to be requested before the dialog's content is
        // shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the window settings in onResume decide the sheet's
        // position and width.
        View frView = inflater.inflate(R.layout.dialog_fra_share, null);
        unbinder = ButterKnife.bind(this, frView);
        llWx.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llPyq.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // The transparent window background lets the layout's own background shape the sheet.
        // Bottom gravity and screen width then pin it full-width to the bottom edge. This runs in
        // onResume, when the dialog window exists.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        String text = getString(R.string.app_name);
        switch (v.getId()) {
            case R.id.llWx:
                // WXSceneSession sends to a chat, while WXSceneTimeline below posts to moments.
                shareWx(text, SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.llPyq:
                shareWx(text, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.llQQ:
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text).setPackage("com.tencent.mobileqq");
                // resolveActivity returns null when no app in that package handles the intent. The
                // return then skips dismiss, so the dialog stays open.
                if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                    ToastUtil.show("您还未安装QQ");
                    return;
                }
                startActivity(intent);
                break;
        }
        // Reached after both WeChat cases, including when WeChat is not installed, and after QQ
        // has been started.
        dismiss();
    }

    private void shareWx(String text, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        // A missing WeChat only shows a toast here. onClick still dismisses afterwards.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信");
            return;
        }
        // The text object carries the content, and the description repeats it.
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A tag taken from the current time, so that a response can be matched to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
