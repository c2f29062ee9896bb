/*
 * Shows a dialog with a title and a QR code image loaded from a URL, and hands back a snapshot of
 * that image on confirm. Glide loads the url into ivExensionScan asynchronously. The confirm
 * handler copies that view's drawing cache and passes the bitmap to onConfirmClickListener. Unlike
 * the other handlers, confirm leaves the dialog open.
 */
package com.dorrivik.bdshshop.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrivik.bdshshop.R;

/**
 * Descbg:餐码确认对话框
 */
public class TableQrCodeDialog extends Dialog {
    private Context context;
    OnClick onClick;
    EditText etContent;
    TextView tvConfirm;
    TextView tvCancel;
    ImageView ivClose;
    TextView tvHint;
    ImageView ivExensionScan;

    public interface OnClick {
        void onConfirmClickListener(Bitmap bitmap);

        void onCancleClickListener();
    }

    /**
     * Requires an Activity context for the cast below; title fills tvHint, and url is what Glide
     * fetches.
     */
    public TableQrCodeDialog(final Context context, OnClick onClick, String title, String url) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_extension);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 6 / 7;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Here back presses and outside touches do close the dialog, and those paths dismiss it
        // without calling onCancleClickListener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tvHint = findViewById(R.id.tvHint);
        ivExensionScan = findViewById(R.id.ivExensionScan);

        tvHint.setText(title);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        // The load finishes later, so a confirm tapped before then captures whatever the view
        // shows at that moment.
        Glide.with(context).asBitmap().load(url).into(ivExensionScan);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, and then the cancel callback runs.
                dismiss();
                onClick.onCancleClickListener();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取当前显示的二维码图片
                ivExensionScan.setDrawingCacheEnabled(true);
                Bitmap bitmap = ivExensionScan.getDrawingCache();
                onClick.onConfirmClickListener(bitmap);
            }
        });
    }
}
