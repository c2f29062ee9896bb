/*
 * Converts dp to pixels by screen density: 16 dp at density 2.75 gives 44.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;

public class DisplayUtil {
    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
