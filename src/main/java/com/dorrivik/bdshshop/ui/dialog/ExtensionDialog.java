/*
 * Shows a dimmed dialog holding a QR code built from the code argument, with cancel and confirm
 * buttons forwarded to OnClick. Unlike the other dialogs here, it can be closed by the back key or
 * by a touch outside. Neither button dismisses it, so the caller's callbacks decide whether it
 * closes. If QR creation throws WriterException, the stack trace is printed and the image view
 * keeps whatever the layout gives it.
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

import com.google.zxing.WriterException;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.utils.BitmapUtils;

/**
 * Description:推广的弹框
 */

public class ExtensionDialog extends Dialog {

    private Context context;
    OnClick onClick;
    TextView tvHint;
    ImageView ivExensionScan;
    TextView tvCancel, tvConfirm;
    EditText etContent;
    ImageView ivClose;


    public ExtensionDialog(Context context, final OnClick onClick, String code) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_extension);

        // Needs an Activity context. The width is 6/7 of the display width in integer math.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 6 / 7;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Closing by the back key or an outside touch calls neither callback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        tvHint = findViewById(R.id.tvHint);
        ivExensionScan = findViewById(R.id.ivExensionScan);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        try {
            // create2DCode declares the checked WriterException, which is caught just below so a
            // failed encode does not stop the dialog from being built.
            Bitmap qrCodeBitmap = BitmapUtils.create2DCode(code);
            ivExensionScan.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the caller; the dialog stays open unless the callback dismisses
                // it.
                onClick.onCancleClickListener();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onConfirmClickListener();
            }
        });
    }

    public interface OnClick {
        void onConfirmClickListener();

        void onCancleClickListener();
    }
}
