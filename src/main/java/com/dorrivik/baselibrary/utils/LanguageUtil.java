/*
 * Switches the locale of the application-wide resources, so strings loaded through them afterwards
 * use the new language.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {
    /** Switches the app's resources to the language code (a LanguageType's). */
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        // The code becomes a bare language locale with no country, for example "bo".
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
