/*
 * Decides whether the soft keyboard is up on every global layout pass of the activity's content
 * view, by comparing the window's visible frame with the root view's height. Only a change in that
 * state reaches the listener, as one show or hide call; repeated layouts in the same state call
 * nothing.
 */
package com.dorrivik.baselibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides: the activity's visible area shrinks by more than a
 * quarter of its height while the keyboard is up.
 */
public class KeyboardStateObserver {
    private final View content;
    private OnKeyboardVisibilityListener listener;
    private boolean shown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void onLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = content.getRootView().getHeight();
        // Example: root height 2000 and visible frame 1100 tall give 900 hidden, more than 500, so
        // up is true.
        boolean up = height - visible.height() > height / 4;
        // shown is updated only while a listener is set, so a listener set later is compared
        // against the last state that was actually reported.
        if (up != shown && listener != null) {
            shown = up;
            if (up) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
