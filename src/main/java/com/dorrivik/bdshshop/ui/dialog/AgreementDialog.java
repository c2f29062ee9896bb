/*
 * Shows a non-cancellable, dimmed dialog with agreement text in which two bracketed titles are
 * clickable links, plus left and right buttons reported through onRightClickListener. The
 * constructor builds the text as a SpannableStringBuilder, attaches one ClickableSpan per link and
 * enables LinkMovementMethod so taps reach the spans. Tapping a link opens WebFra through
 * ActivitySwitcher with a title and a url taken from Url, and the dialog stays open underneath.
 * The left button dismisses before its callback, while the right one calls back first.
 */
package com.dorrivik.bdshshop.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;

public class AgreementDialog extends Dialog {

    private Context context;
    private TextView hintTv;
    private TextView leftTv,rightTv,titleTv;
    /**
     * Receives both button taps. It is set by the constructor and must be non-null, because the
     * click handlers call it without a check.
     */
    onRightClickListener onRightClickListener;

    private void setOnRightClickListener(onRightClickListener onRightClickListener){
        this.onRightClickListener=onRightClickListener;
    }

    public interface onRightClickListener{
        void onLeftClickListener();
        void onRightClickListener();
    }

    public AgreementDialog(Context context, onRightClickListener onRightClickListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onRightClickListener = onRightClickListener;
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_xy);

        // The context must be an Activity. Here the width is four fifths of the display in integer
        // math, so 1080 pixels gives 864.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 4 / 5;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleTv = findViewById(R.id.titleTv);
        rightTv = findViewById(R.id.rightTv);
        leftTv= findViewById(R.id.leftTv);
        hintTv = findViewById(R.id.hintTv);
        String agreementContent = new String("您确定该服请您在使用前仔细阅读并同意《用户协议》及《隐私政策》其中的重点条款以为您标注，方便您了解自己的权利。");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementContent);
        // A relative size of 1.0 over the whole text leaves its size unchanged.
        spannableString.setSpan(
                new RelativeSizeSpan(1.0f), 0, agreementContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The first link opens the user agreement page. Its highlight colour is set to transparent
        // so the tap leaves no coloured block behind the link.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", Url.ZCXY);
                ActivitySwitcher.startFragment(context, WebFra.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in a fixed purple with an underline instead of the theme's
                // default link colour.
                ds.setColor(Color.parseColor("#7042FF"));
                ds.setUnderlineText(true);
            }
        };
        // The second link works like the first but passes the privacy-policy title and Url.YSZC.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", Url.YSZC);
                ActivitySwitcher.startFragment(context, WebFra.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#7042FF"));
                ds.setUnderlineText(true);
            }
        };
        // The offsets are character indexes into agreementContent. 18 to 24 covers 《用户协议》 at chars
        // 18 to 23, and 25 to 31 covers 《隐私政策》 at chars 25 to 30. Any edit to the text shifts
        // these and both pairs must be recomputed.
        spannableString.setSpan(clickableSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan1, 25, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans. A highlight
        // colour of 0 is fully transparent.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());
        hintTv.setHighlightColor(0);
        hintTv.setText(spannableString);

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses before notifying, so the left callback runs with the dialog already
                // closed.
                dismiss();
                onRightClickListener.onLeftClickListener();
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs while the dialog is still showing, and dismiss follows.
                onRightClickListener.onRightClickListener();
                dismiss();
            }
        });



    }
}
