/*
 * Static helpers that cut a string by encoded byte length with an ellipsis, convert between bytes
 * and Base64 using Android's DEFAULT flags, and format an int as an uppercase "#" hex color.
 */
package com.base.common.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

public class StringUtils {
    /**
     * 切割字符串 按byte
     *
     * @param str 需要切割的字符串
     * @param len 切割大小 按byte
     */
    public static String substring(String str, int len) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            String temp = "";
            int i = 0;
            char[] ch = str.toCharArray();
            int length = ch.length;
            byte[] b = str.getBytes();
            int lengthB = b.length;
            for (i = 0; i < length; i++) {
                temp += ch[i];
                byte[] tempb = temp.getBytes();
                int lengthTempB = tempb.length;
                // Checks the byte length of the growing prefix after each char. With "abcdef" and
                // len 3, it returns "abc...". A multibyte char can push the prefix past len. If
                // the whole string fits, the loop ends and it is returned unchanged.
                if (lengthTempB >= len && lengthTempB < lengthB) {
                    return temp + "...";
                }
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * base64 解码
     */
    public static byte[] base64String2ByteFun(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * 把byte编码成base64
     */
    public static String base64Byte2String(byte[] b) {
        // DEFAULT wraps output lines and ends it with a newline.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * 把颜色值 数字转 十六进制字符串 (#X...)
     */
    public static String getHexString(int i) {
        String format = String.format("#%X", i);
        Log.e("=====", "format:" + format);
        // Only zero is padded to eight digits. 255 gives "#FF", and a negative int gives its
        // two's-complement digits.
        if ("#0".equals(format)) {
            format = "#00000000";
            Log.e("=====", "format:" + format);
        }
        return format;
    }
}
