package com.base.bluetooth.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hex text and bytes.
 */
public class ByteUtils {

    /**
     * "EB 5A 00 10" (spaces anywhere are skipped) to its bytes.
     */
    public static byte[] hex2byte(String hex) {
        String digits = hex.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Each byte as two upper-case hex digits, e.g. {0x0b, 0x58} gives ["0B", "58"].
     */
    public static List<String> byte2hexList(byte[] bytes) {
        List<String> list = new ArrayList<>();
        if (bytes != null) {
            for (byte b : bytes) {
                list.add(String.format("%02X", b & 0xff));
            }
        }
        return list;
    }
}
