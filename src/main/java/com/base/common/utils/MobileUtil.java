/*
 * Tests a string against one precompiled pattern; null returns false instead of throwing.
 */
package com.base.common.utils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting 13 to 19.
 */
public class MobileUtil {
    /**
     * For example, 13812345678 matches and 12812345678 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
