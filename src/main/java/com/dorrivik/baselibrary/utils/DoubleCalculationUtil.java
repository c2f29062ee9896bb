package com.dorrivik.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleCalculationUtil {
    /** The amount with two decimals, rounded half up as written: 1.005 gives "1.01". */
    public static String KeepDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
