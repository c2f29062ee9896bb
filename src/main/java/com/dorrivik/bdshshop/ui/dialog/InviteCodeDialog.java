/*
 * Shows a centered modal dialog asking for an invitation code, with three ways to close it. Submit
 * requires non-empty text, passes it to onSubmitClickListener and closes. The skip text calls
 * onSkipClickListener and closes. The close icon only closes. All setup happens in the
 * constructor, which sizes the window to four fifths of the screen width.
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
 *描述：输入邀请码弹窗
 */
public class InviteCodeDialog extends Dialog {
    private Context context;
    OnSubmitClick onSubmitClick;
    EditText etCode;
    TextView tvGo;
    TextView tvSubmit;
    ImageView ivClose;

    /**
     * The owner gets one of these two calls, or neither when the close icon is used.
     */
    public interface OnSubmitClick {
        void onSkipClickListener();

        void onSubmitClickListener(String content);
    }

    private void setOnRightClickListener(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public InviteCodeDialog(final Context context, OnSubmitClick onSubmitClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onSubmitClick = onSubmitClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_invite_code);
        // The cast requires an Activity context; a 1080-pixel-wide screen yields 1080 * 4 / 5 =
        // 864 pixels.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 4 / 5;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches are ignored, so the user must tap one of the three
        // views wired below.
        setCancelable(false);
        etCode = findViewById(R.id.etCode);
        tvGo = findViewById(R.id.tvGo);
        tvSubmit = findViewById(R.id.tvSubmit);
        ivClose = findViewById(R.id.ivClose);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only zero length is rejected, so text made of spaces is passed through as typed.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.show("请输入邀请码");
                    return;
                }
                onSubmitClick.onSubmitClickListener(etCode.getText().toString());
                dismiss();
            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the owner acts while the dialog is still
                // showing.
                onSubmitClick.onSkipClickListener();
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
