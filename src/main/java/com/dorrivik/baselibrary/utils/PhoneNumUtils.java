package com.dorrivik.baselibrary.utils;

public class PhoneNumUtils {
    /**
     * The number with its middle hidden: the first three and last four digits stay, for example
     * 13812345678 as 138****5678. A number shorter than 11 digits is returned as it is.
     */
    public static String hindMiddle(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
