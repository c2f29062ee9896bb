package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context, which the app's screens hand over through init.
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void show(String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
