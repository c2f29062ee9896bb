package com.dorrivik.baselibrary.utils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }

    /** A money amount with two decimals, for example 12.5 as "12.50". */
    public static String format2(double value) {
        return DoubleCalculationUtil.KeepDecimal(value);
    }

    /** A duration in seconds as minutes and seconds, for example 75 as "01:15". */
    public static String formatSeconds(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
