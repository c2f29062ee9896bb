/*
 * Reads and writes string, int and boolean values in one private preferences file named
 * "base_config". Each call fetches that file again through the given context, so any context of
 * the app sees the same values.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as the logged-in shop's "uid".
 */
public class SharePrefUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("base_config", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never saved returns defValue; getInt and getBoolean behave the same way.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but a disk failure is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
