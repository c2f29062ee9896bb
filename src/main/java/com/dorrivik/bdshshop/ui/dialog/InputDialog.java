/*
 * Shows a single-field input dialog. The hint text appears as a label, and if confirm is pressed
 * with the field empty it is reused as the toast message, so one string serves both roles.
 * Non-empty input goes to OnClick as a string and the dialog then dismisses. Close dismisses
 * without a callback, and the back key and outside touches are ignored.
 */
package com.dorrivik.bdshshop.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;

/**
 * Description:自定义输入的弹框
 */

public class InputDialog extends Dialog {

    private Context context;
    OnClick onClick;
    TextView tvHint;
    EditText etContent;
    TextView tvConfirm;
    ImageView ivClose;

    public InputDialog(Context context, String hint, final OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_input);

        // Needs an Activity context. The width is 6/7 of the display width in integer math.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 6 / 7;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvHint = findViewById(R.id.tvHint);
        etContent = findViewById(R.id.etContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);
        tvHint.setText(hint);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etContent.getText())) {
                    // The hint doubles as the error message, so a hint asking for a name is
                    // repeated as the toast when the field is left empty.
                    ToastUtil.show(tvHint.getText().toString());
                    return;
                }
                // The text is passed as typed. TextUtils.isEmpty only checks for zero length, so
                // input made only of spaces is accepted.
                onClick.onConfirmClickListener(etContent.getText().toString());
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnClick {
        void onConfirmClickListener(String str);
    }
}
