/*
 * Inflates view_toolbar_shop into itself. Once setClickListener is called, back and search taps go
 * to one listener, which tells them apart by view id.
 */
package com.dorrivik.bdshshop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrivik.bdshshop.R;

/**
 * A shop page's top bar: back (ivBack) and search (ivSearch).
 */
public class ShopToolbar extends LinearLayout {

    public ShopToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_toolbar_shop, this);
    }

    public void setClickListener(OnClickListener listener) {
        findViewById(R.id.ivBack).setOnClickListener(listener);
        findViewById(R.id.ivSearch).setOnClickListener(listener);
    }
}
