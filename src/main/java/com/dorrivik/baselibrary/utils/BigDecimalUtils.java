package com.dorrivik.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings, exact where double arithmetic is not (0.1 + 0.2 is 0.3).
 */
public class BigDecimalUtils {
    public static double add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).doubleValue();
    }

    public static double subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).doubleValue();
    }

    /** The product without trailing zeros, for example "0.05" by "100" as "5". */
    public static String multiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).stripTrailingZeros().toPlainString();
    }

    /** The quotient to 10 decimals, rounded half up. */
    public static double divide(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /** Negative, zero or positive as a is less than, equal to or greater than b. */
    public static int compare(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b));
    }
}
