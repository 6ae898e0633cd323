package com.base.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a picked image file into the upload form: scaled down to at most MAX_SIDE pixels on its
 * longer side, JPEG-compressed and Base64-encoded behind a data-URL header.
 */
public class ScaleUtil {
    private static final int MAX_SIDE = 1280;
    private static final String HEADER = "data:image/jpeg;base64,";

    /**
     * Returns "" when the file cannot be decoded as an image.
     */
    public static String path2StringAppendHeader(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return HEADER + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
