/*
 * Serves as the base class for the asset-backed lookups. readLocalJson opens the named asset,
 * sizes a buffer from available(), fills it with one read and decodes it as UTF-8, and any
 * exception leaves the result as an empty string. addZeroForNum left-pads a hex string with zeros
 * and then puts a space after its first two characters.
 */
package com.base.bluetooth.utils;

import android.content.Context;

import java.io.InputStream;

/**
 * 描述 : 读取文件
 */
public class ReadJsonFile {
    private Context context;
    private String fileName;// 文件名

    public ReadJsonFile(Context mContext, String mFileName) {
        this.context = mContext;
        this.fileName = mFileName;
    }

    public String readLocalJson() {
        String result = "";
        try (InputStream inputStream = context.getResources().getAssets()
                    .open(fileName)) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            result = new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * For example, "9" with length 4 becomes "0009" and then "00 09", while "5" with length 2
     * becomes "05" and then "05 " with a trailing space. A one-character input with strLength
     * below 2 makes insert throw.
     */
    public static String addZeroForNum(String number, int strLength) {
        int strLen = number.length();
        if (strLen < strLength) {
            while (strLen < strLength) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(number);// 左(前)补0
                number = sb.toString();
                strLen = number.length();
            }
        }
        StringBuilder builder = new StringBuilder(number);
        builder.insert(2," ");
        return builder.toString();
    }
}
