/*
 * Reads the version name and code from the package manager's entry for the app's own package.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as its package says.
 */
public class AppUtils {
    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An app's own package is installed while it runs, so the checked exception becomes an
            // unchecked one and callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
