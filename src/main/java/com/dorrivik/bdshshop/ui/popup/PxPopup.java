/*
 * Builds a full-width, focusable sort menu from popup_px. Its three text views are paired with
 * sort codes by index through two parallel arrays. The option whose code equals the sort passed in
 * is coloured main_color, the others txt_33, and every option shares one listener. Building the
 * popup dims the activity window to 0.7 at once, and dismissing it restores 1.
 */
package com.dorrivik.bdshshop.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivik.bdshshop.R;

/**
 * The sort menu of a goods list: 综合排序 (tvZh, sort ""), 好评优先 (tvHp, "1"), 最新上架 (tvZx, "0").
 * The current sort is highlighted; a tap goes to the listener. The activity is dimmed while it shows.
 */
public class PxPopup extends PopupWindow {

    public PxPopup(Context context, String sort, View.OnClickListener listener, Activity activity) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_px, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] ids = {R.id.tvZh, R.id.tvHp, R.id.tvZx};
        // Kept in step with ids by index. A sort of "" highlights the first view, and a null sort
        // highlights none, since "".equals(null) is false.
        String[] sorts = {"", "1", "0"};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = getContentView().findViewById(ids[i]);
            tv.setTextColor(ContextCompat.getColor(context, sorts[i].equals(sort) ? R.color.main_color : R.color.txt_33));
            tv.setOnClickListener(listener);
        }
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, this flag lets a tap outside the menu dismiss it.
        setOutsideTouchable(true);
        setDim(activity, 0.7f);
        // The dismiss listener is the only place the dim is undone, so every way of closing the
        // popup restores full brightness.
        setOnDismissListener(() -> setDim(activity, 1f));
    }

    private static void setDim(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
