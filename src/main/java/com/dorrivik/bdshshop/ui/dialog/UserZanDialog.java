/*
 * Shows a modal notice that reports the count of likes passed in as num, with one button that
 * closes it; nothing is sent back. The window is four fifths of the screen width, e.g. 864 pixels
 * on a 1080-pixel screen, and the constructor needs an Activity context for the cast.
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

import com.dorrivik.bdshshop.R;

public class UserZanDialog extends Dialog {
    private Context context;
    TextView tvHint;
    TextView tvConfirm;

    public UserZanDialog(final Context context, String num) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_zan_user);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 4 / 5;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // With cancelling turned off, the confirm text is the only way to close the dialog.
        setCancelable(false);
        tvHint = findViewById(R.id.tvHint);
        tvHint.setText("共获得" + num + "个赞");
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
