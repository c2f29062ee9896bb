/*
 * Shows a non-cancellable, dimmed notice with a single confirm button. Pressing it calls the
 * caller's OnClick and then dismisses. Because the back key and outside touches are disabled and
 * there is no other button, confirm is the only way to close it.
 */
package com.dorrivik.bdshshop.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.bdshshop.R;

/**
 * Description:购买课程开课提示弹框
 */

public class BuyKcHintDialog extends Dialog {

    private Context context;
    OnClick onClick;
    TextView tvConfirm;

    public BuyKcHintDialog(Context context, final OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_hint_buykc);

        // Needs an Activity context. The width is 6/7 of the display width in integer math, so
        // 1080 pixels gives 925.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 6 / 7;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvConfirm = findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the notice is still on screen while it
                // executes.
                onClick.onConfirmClickListener();
                dismiss();
            }
        });
    }

    public interface OnClick {
        void onConfirmClickListener();
    }
}
