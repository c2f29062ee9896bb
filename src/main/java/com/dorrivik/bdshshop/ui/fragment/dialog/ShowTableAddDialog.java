/*
 * Shows a centered, dimmed dialog where the user edits a table name prefilled with preTableNum. On
 * confirm a non-empty name is passed to the OnClick callback together with the unchanged
 * consumerOrderId, and the dialog closes. Empty input shows a toast and keeps the dialog open. All
 * setup happens in the constructor, so the dialog is ready once it is built.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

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

public class ShowTableAddDialog extends Dialog {

    private ImageView ivClose;
    private EditText editInputTableName;
    private TextView tvConfirm;
    private Context context;
    private OnClick onClick;

    /**
     * context must be an Activity because it is cast to one for the display, and preTableNum must
     * be non-null because its length is read.
     */
    public ShowTableAddDialog(Context context, OnClick onClick,String preTableNum,String consumerOrderId) {
        super(context, R.style.Theme_dialog);//注意第2个参数，自定义Theme_dialog
        this.context = context;
        this.onClick = onClick;

        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_show_table_add);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Integer arithmetic, e.g. a 1080 px wide display gives 1080 * 6 / 7 = 925 px.
        attributes.width = d.getWidth() * 6 / 7;//调整dialog的大小，使用屏幕的6/7
        attributes.dimAmount = 0.5f;//设置窗口背景灰色度
        getWindow().setAttributes(attributes);
        // The dimAmount set above takes effect only with FLAG_DIM_BEHIND.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        ivClose = findViewById(R.id.ivClose);
        editInputTableName = findViewById(R.id.edit_input_table_name);
        tvConfirm = findViewById(R.id.tvConfirm);

        editInputTableName.setText(preTableNum);
        // Places the cursor after the prefilled text.
        editInputTableName.setSelection(preTableNum.length());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a name of only spaces counts as non-empty.
                String tableName = editInputTableName.getText().toString();
                if (!TextUtils.isEmpty(tableName)) {
                    onClick.onConfirmClickListener(tableName,consumerOrderId);
                    dismiss();
                } else {
                    ToastUtil.show("请输入桌号名称");
                }
            }
        });
    }

    /**
     * Receives the entered name together with the consumerOrderId the dialog was built with.
     */
    public interface OnClick {
        void onConfirmClickListener(String tableName,String consumerOrderId);
    }
}
