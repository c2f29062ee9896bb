package com.dorrivik.baselibrary.utils;

public class FormatTimeUtil {
    /**
     * A remaining time in milliseconds as "days:hours:minutes:seconds", the last three two digits,
     * for example 20 minutes 5 seconds as "0:00:20:05".
     */
    public static String formatLongToTimeStr(long millis) {
        long seconds = millis / 1000;
        return String.format("%d:%02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }
}
