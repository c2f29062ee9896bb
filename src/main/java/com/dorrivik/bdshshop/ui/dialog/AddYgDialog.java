/*
 * Collects a name and a phone number in a centred, dimmed modal dialog and passes them to the
 * caller's OnClick. The constructor lays out and wires everything. After that, setData can prefill
 * the fields for editing an existing entry before show(). Confirm requires both fields to be
 * non-empty and toasts a prompt for the first blank one. Close dismisses with no callback.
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

public class AddYgDialog extends Dialog {

    private Context context;
    OnClick onClick;
    EditText etName;
    EditText etPhone;
    TextView tvConfirm;
    ImageView ivClose;
    private String name, phone;

    public AddYgDialog(Context context, final OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_add_yg);

        // The context must be an Activity for this cast to succeed. The width is the display width
        // times 6/7 in integer math, so 1080 pixels gives 925.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 6 / 7;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The back key and outside touches are both ignored, leaving confirm or close as the only
        // exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtil.show("请输入电话");
                    return;
                }
                // The phone text is passed exactly as typed, because only emptiness is checked.
                // The dialog is dismissed after the callback returns.
                onClick.onConfirmClickListener(etName.getText().toString(), etPhone.getText().toString());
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
     * Prefills the two fields and returns this so calls can chain, as in new AddYgDialog(ctx,
     * cb).setData(n, p).show(). A null argument leaves that field's current text untouched instead
     * of clearing it. The views already exist because the constructor looked them up.
     */
    public AddYgDialog setData(String name, String phone) {
        this.name = name;
        this.phone = phone;

        if (name != null) {
            etName.setText(name);
        }
        if (phone != null) {
            etPhone.setText(phone);
        }

        return this;
    }

    public interface OnClick {
        void onConfirmClickListener(String name, String phone);
    }
}
