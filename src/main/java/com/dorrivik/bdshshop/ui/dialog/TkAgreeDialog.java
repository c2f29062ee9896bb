/*
 * Shows a modal dialog where the user enters an amount against a given total and submits it.
 * tvMoney shows the total with a "¥" prefix, and tvAll copies the raw total into the input field
 * as a shortcut. The right button checks that the field is not empty, then passes its text to
 * onSubmitClickListener and closes. The left button and the close icon close the dialog without
 * any callback.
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

public class TkAgreeDialog extends Dialog {
    private Context context;
    OnSubmitClick onSubmitClick;
    EditText etMoney;
    TextView tvAll;
    TextView tvMoney;
    ImageView ivClose;
    TextView leftTv;
    TextView rightTv;

    public interface OnSubmitClick {
        void onSubmitClickListener(String content);
    }

    /**
     * money is used twice: with the prefix for display and without it for the fill-all shortcut;
     * the cast below needs an Activity context.
     */
    public TkAgreeDialog(final Context context, String money, OnSubmitClick onSubmitClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onSubmitClick = onSubmitClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_tk);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 6 / 7;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored, so the three clickable views below are the
        // only ways to close it.
        setCancelable(false);
        etMoney = findViewById(R.id.etMoney);
        tvAll = findViewById(R.id.tvAll);
        tvMoney = findViewById(R.id.tvMoney);
        ivClose = findViewById(R.id.ivClose);
        leftTv = findViewById(R.id.leftTv);
        rightTv = findViewById(R.id.rightTv);
        tvMoney.setText("¥" + money);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is tested, so any non-empty text reaches the callback exactly as
                // typed.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.show("请输入退款金额");
                    return;
                }
                onSubmitClick.onSubmitClickListener(etMoney.getText().toString());
                dismiss();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the bare value rather than the displayed form, so a total of "30" shown
                // as "¥30" fills the field with "30".
                etMoney.setText(money);
            }
        });
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
