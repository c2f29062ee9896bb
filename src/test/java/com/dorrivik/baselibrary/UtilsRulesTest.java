/*
 * Unit tests that pin the rules of the money, time and phone helpers with worked values, compared
 * exactly (delta 0 for doubles), so a changed rounding mode, scale or pattern fails here.
 */
package com.dorrivik.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.baselibrary.utils.DoubleCalculationUtil;
import com.dorrivik.baselibrary.utils.FormatTimeUtil;
import com.dorrivik.baselibrary.utils.Md5;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.StringUtils;
import com.dorrivik.baselibrary.utils.TimeUtil;

import org.junit.Test;

public class UtilsRulesTest {
    @Test
    public void moneyIsExactAndRoundsHalfUp() {
        assertEquals(0.3, BigDecimalUtils.add("0.1", "0.2"), 0);
        assertEquals(8.5, BigDecimalUtils.subtract("58.00", "49.50"), 0);
        assertEquals("5", BigDecimalUtils.multiply("0.05", "100"));
        assertEquals("0.3", BigDecimalUtils.multiply("0.1", "3"));
        // 12.34 / 0.1 is 123.4 at ten decimals, and ceil gives 124.
        assertEquals(124, (int) Math.ceil(BigDecimalUtils.divide("12.34", "0.1")));
        assertEquals(0.3333333333, BigDecimalUtils.divide("1", "3"), 0);
        // compareTo ignores scale, so 2.50 and 2.5 are equal.
        assertEquals(0, BigDecimalUtils.compare("2.50", "2.5"));
        assertTrue(BigDecimalUtils.compare("10", "9.99") > 0);
        assertEquals("8.50", DoubleCalculationUtil.KeepDecimal(8.5));
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 1.005 stays 1.005
        // and rounds half up to 1.01.
        assertEquals("1.01", DoubleCalculationUtil.KeepDecimal(1.005));
        assertEquals("2.68", DoubleCalculationUtil.KeepDecimal(2.675));
        assertEquals("-0.50", StringUtil.format2(-0.5));
    }

    @Test
    public void timesAndCountdowns() throws Exception {
        long start = Long.parseLong(TimeUtil.dateToStamp("2024-02-29 23:45:00"));
        // Both times parse in the same default zone, so across the day boundary their stamps
        // differ by 30 minutes, or 1,800,000 ms.
        assertEquals(30 * 60 * 1000, Long.parseLong(TimeUtil.dateToStamp("2024-03-01 00:15:00")) - start);
        assertEquals("2024-02-29 23:45:00", DateUtil.formatDate(start, "yyyy-MM-dd HH:mm:ss"));
        // 1,205,999 ms is 1205 whole seconds; the leftover 999 ms is dropped, giving 20 minutes 5
        // seconds.
        assertEquals("0:00:20:05", FormatTimeUtil.formatLongToTimeStr(20 * 60_000 + 5_999));
        // The 26 hours split into 1 day and 2 hours.
        assertEquals("1:02:03:04", FormatTimeUtil.formatLongToTimeStr(((26 * 60 + 3) * 60 + 4) * 1000L));
        assertEquals("01:15", StringUtil.formatSeconds(75));
    }

    @Test
    public void phoneChecksAndMasking() {
        assertTrue(StringUtils.isMobile("13812345678"));
        // The second digit 2 falls outside 3 to 9.
        assertFalse(StringUtils.isMobile("12812345678"));
        // matches needs the whole string to fit, so 10 or 12 digits, or a letter, fail.
        assertFalse(StringUtils.isMobile("1381234567"));
        assertFalse(StringUtils.isMobile("138123456789"));
        assertFalse(StringUtils.isMobile("1381234567a"));
        assertFalse(StringUtils.isMobile(null));
        assertEquals("138****5678", PhoneNumUtils.hindMiddle("13812345678"));
        assertEquals("12345", PhoneNumUtils.hindMiddle("12345"));
    }

    @Test
    public void md5IsLowercaseHexOfUtf8() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5.encode("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5.encode(""));
    }
}
