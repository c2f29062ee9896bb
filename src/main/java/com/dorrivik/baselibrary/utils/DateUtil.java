package com.dorrivik.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 0 for January as Calendar counts. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /** The time (milliseconds) in the pattern, for example "yyyy-MM-dd". */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
