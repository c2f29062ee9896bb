/*
 * Inflates view_toolbar_simple into itself. setClickListener wires back, and the right icon when
 * asked, to one listener, and setTitle writes the title text.
 */
package com.dorrivik.bdshshop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.bdshshop.R;

/**
 * A top bar with back (ivBack), a title and an optional right icon (ivRight).
 */
public class SimpleToolbar extends LinearLayout {

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_toolbar_simple, this);
    }

    public void setClickListener(OnClickListener listener, boolean showRight, int rightIcon) {
        findViewById(R.id.ivBack).setOnClickListener(listener);
        ImageView ivRight = findViewById(R.id.ivRight);
        // When showRight is false the icon is GONE and rightIcon is never read, so any value, such
        // as 0, may be passed.
        ivRight.setVisibility(showRight ? VISIBLE : GONE);
        if (showRight) {
            ivRight.setImageResource(rightIcon);
            ivRight.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }
}
