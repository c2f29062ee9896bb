/*
 * Shows a centered modal dialog where the user types a ratio and confirms it. The constructor does
 * all the setup: it sizes and dims the window, binds the views and wires the click handlers, so
 * nothing else needs calling before show(). Confirm checks the text, passes it to the OnClick
 * callback and closes the dialog. The close icon closes it without any callback.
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

import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;

/**
 *描述：输入积分抵扣比例对话框
 */
public class InputJfdkDialog extends Dialog {
    private Context context;
    OnClick onClick;
    TextView tvHint;
    EditText etContent;
    TextView tvConfirm;
    ImageView ivClose;


    /**
     * Receives the entered text unchanged, and only after both checks in the confirm handler pass.
     */
    public interface OnClick {
        void onConfirmClickListener(String content);
    }

    public InputJfdkDialog(final Context context, OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_input_jfdk);
        // The context must be an Activity, or this cast throws ClassCastException; that Activity's
        // display width sets the dialog width.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 6
        // / 7 = 925, whereas computing 6 / 7 first would give 0.
        p.width = d.getWidth() * 6 / 7;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, back presses and outside taps do nothing, so the two
        // handlers below are the only ways to close it.
        setCancelable(false);
        tvHint = findViewById(R.id.tvHint);
        etContent = findViewById(R.id.etContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.show("请输入抵扣比例");
                    return;
                } else if (BigDecimalUtils.compare(etContent.getText().toString(), "1") > 0) {
                    ToastUtil.show("抵扣比例不得大于1");
                    return;
                }
                onClick.onConfirmClickListener(etContent.getText().toString());
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
