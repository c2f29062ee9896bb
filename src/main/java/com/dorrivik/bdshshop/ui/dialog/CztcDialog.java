/*
 * Collects a top-up amount and a bonus amount in a centred, non-cancellable dialog and passes both
 * to OnClick as strings. The constructor sets up the window, views and buttons. setData can then
 * prefill the fields when an existing entry is edited. Confirm requires both fields and toasts a
 * prompt for the first empty one. Close dismisses without a callback.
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
 * Description:添加充值套餐的弹窗
 */

public class CztcDialog extends Dialog {

    private Context context;
    OnClick onClick;
    EditText etMoney;
    EditText etZsMoney;
    TextView tvConfirm;
    ImageView ivClose;

    public CztcDialog(Context context, final OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_cztc);

        // Needs an Activity context. The width is 6/7 of the display width, so a 1080-pixel
        // display gives 925.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 6 / 7;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        etMoney = findViewById(R.id.etMoney);
        etZsMoney = findViewById(R.id.etZsMoney);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, in the order amount then bonus. The texts go to the
                // callback unparsed, so inputs like "100" and "20" arrive as strings and any
                // numeric conversion or range check is left to the caller.
                if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtil.show("请输入充值金额");
                    return;
                }
                if (TextUtils.isEmpty(etZsMoney.getText())) {
                    ToastUtil.show("请输入赠送金额");
                    return;
                }
                onClick.onConfirmClickListener(etMoney.getText().toString(), etZsMoney.getText().toString());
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

    /**
     * Prefills the amount fields and returns this for chaining before show(). A null argument
     * leaves that field's existing text in place.
     */
    public CztcDialog setData(String money, String moneyZs) {
        if (money != null) {
            etMoney.setText(money);
        }
        if (moneyZs != null) {
            etZsMoney.setText(moneyZs);
        }
        return this;
    }

    public interface OnClick {
        void onConfirmClickListener(String money, String moneyZs);
    }
}
