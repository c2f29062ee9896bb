/*
 * Shows a modal dialog where the user enters a quantity to give, capped by an available count. The
 * count passed in as couponCount is written to tvNum and later read back from it as the upper
 * limit. Confirm rejects empty input and any amount above that limit, then passes the text to
 * onConfirmClickListener and closes. The close icon just closes.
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

public class ZpsqDialog extends Dialog {
    private Context context;
    OnClick onClick;
    EditText etNum;
    TextView tvConfirm;
    ImageView ivClose;
    TextView tvNum;


    public interface OnClick {
        void onConfirmClickListener(String string);
    }

    public ZpsqDialog(final Context context, OnClick onClick, String couponCount) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_zpsq);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Integer math on the Activity's display width: 1080 * 6 / 7 = 925 pixels wide.
        p.width = d.getWidth() * 6 / 7;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored; only confirm and the close icon close the
        // dialog.
        setCancelable(false);
        etNum = findViewById(R.id.etNum);
        tvNum = findViewById(R.id.tvNum);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);
        tvNum.setText(couponCount);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etNum.getText())) {
                    ToastUtil.show("请输入赠送数量");
                    return;
                } else if (BigDecimalUtils.compare(etNum.getText().toString(), tvNum.getText().toString()) > 0) {
                    ToastUtil.show("剩余数量不足");
                    return;
                }
                // The callback runs before dismiss and receives the text as typed.
                onClick.onConfirmClickListener(etNum.getText().toString());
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
