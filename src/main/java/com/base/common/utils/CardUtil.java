package com.base.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * Resident ID card numbers: the old 15-digit form and the 18-character form with its check
 * character.
 */
public class CardUtil {
    private static final Pattern ID15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 15 digits with a valid birth date yyMMdd at positions 7 to 12.
     */
    public static boolean isIDCard15(String id) {
        return id != null && ID15.matcher(id).matches() && isDate("19" + id.substring(6, 12));
    }

    /**
     * 18 characters with a valid birth date yyyyMMdd at positions 7 to 14 and a matching check
     * character (mod 11 of the weighted digit sum; X stands for 10).
     */
    public static boolean isIDCard18(String id) {
        if (id == null || !ID18.matcher(id).matches() || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECKS[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
