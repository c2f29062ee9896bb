/*
 * Acts as a generic two-button confirmation. It shows a caller-supplied message and button labels,
 * reports which button was tapped through OnClick, then dismisses. The @BindView fields are filled
 * by HintDialog_ViewBinding when that binder is applied, but this constructor looks the views up
 * itself with findViewById. Back and outside touches are disabled, so one of the two buttons must
 * be pressed.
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

import butterknife.BindView;

import com.dorrivik.bdshshop.R;

public class HintDialog extends Dialog {

    private Context context;
    OnClick onClick;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    public HintDialog(Context context, String hint, String left, String right, final OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_normal);

        // Needs an Activity context. The width is four fifths of the display, so 1080 pixels gives
        // 864.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 4 / 5;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        leftTv = findViewById(R.id.leftTv);
        rightTv = findViewById(R.id.rightTv);
        hintTv = findViewById(R.id.hintTv);
        hintTv.setText(hint);
        leftTv.setText(left);
        rightTv.setText(right);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On both buttons the callback runs first and dismiss follows, so the dialog is
                // still showing during the callback.
                onClick.onRightClickListener();
                dismiss();
            }
        });

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onLeftClickListener();
                dismiss();
            }
        });

    }

    public interface OnClick {
        void onRightClickListener();

        void onLeftClickListener();
    }
}
