/*
 * Shows a centred, dimmed modal dialog with two text fields, a name and a sort value, and hands
 * both entries to the caller's OnClick once both are filled in. The constructor does all the
 * setup: it inflates the layout, sizes the window, finds the views and wires the confirm and close
 * buttons, so the dialog is ready for show() as soon as it is built. Confirm checks the name field
 * first and the sort field second, and toasts a prompt for the first empty one. Close dismisses
 * without any callback.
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
 * Description:添加分类的弹框
 */

public class AddFlDialog extends Dialog {

    private Context context;
    OnClick onClick;
    EditText etName;
    EditText etSort;
    TextView tvConfirm;
    ImageView ivClose;

    public AddFlDialog(Context context, final OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_add_fl);

        // The context must be an Activity or this cast throws ClassCastException. The width is the
        // display width times 6, then divided by 7 in integer math, so a 1080-pixel display gives
        // 925.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 6 / 7;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Neither a touch outside nor the back key closes the dialog, so the confirm and close
        // buttons are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        etName = findViewById(R.id.etName);
        etSort = findViewById(R.id.etSort);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show("请输入分类名称");
                    return;
                }
                if (TextUtils.isEmpty(etSort.getText())) {
                    ToastUtil.show("请输入分类排序");
                    return;
                }
                // Both values reach the callback as raw strings, and the sort entry is not parsed
                // here. The dialog closes only after the callback returns.
                onClick.onConfirmClickListener(etName.getText().toString(), etSort.getText().toString());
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
        void onConfirmClickListener(String name, String sort);
    }
}
