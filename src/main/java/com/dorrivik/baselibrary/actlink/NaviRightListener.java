package com.dorrivik.baselibrary.actlink;

import android.view.View;

/**
 * A screen hosted by BaseFragAct that implements this gets the title bar's right button, showing
 * the string rightText() names.
 */
public interface NaviRightListener {
    int rightText();

    void onRightClicked(View v);
}
