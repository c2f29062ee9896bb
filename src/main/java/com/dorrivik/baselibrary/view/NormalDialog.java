/*
 * Builds a two-button dialog from strings given to the constructor. onCreate puts them into the
 * layout and hides the left button when showLeft is false. Each click dismisses first and then
 * calls the matching listener method; with no listener set, clicks only close the dialog. The
 * setter returns the dialog, so it can be chained before show().
 */
package com.dorrivik.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorrivik.baselibrary.R;

/**
 * A question with a confirm button on the right and, when showLeft, a cancel button on the left.
 * Either button closes the dialog after telling the listener.
 */
public class NormalDialog extends Dialog {
    private final String title, message, rightText, leftText;
    private final boolean showLeft;
    private OnButtonClick listener;

    /**
     * The texts are only stored here and applied in onCreate, which runs when the dialog is first
     * shown.
     */
    public NormalDialog(Context context, String title, String message, String rightText, String leftText, boolean showLeft) {
        super(context);
        this.title = title;
        this.message = message;
        this.rightText = rightText;
        this.leftText = leftText;
        this.showLeft = showLeft;
    }

    public NormalDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_normal);
        ((TextView) findViewById(R.id.base_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.base_dialog_message)).setText(message);
        TextView right = findViewById(R.id.base_dialog_right);
        TextView left = findViewById(R.id.base_dialog_left);
        right.setText(rightText);
        left.setText(leftText);
        // GONE rather than INVISIBLE, so the hidden left button takes no space in the layout.
        left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        right.setOnClickListener(v -> {
            // Closing first means a listener that opens another dialog or screen does so after
            // this one is already going away.
            dismiss();
            if (listener != null) {
                listener.OnRightClick();
            }
        });
        left.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.OnLeftClick();
            }
        });
    }

    public interface OnButtonClick {
        void OnRightClick();

        void OnLeftClick();
    }
}
