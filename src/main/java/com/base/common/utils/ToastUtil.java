package com.base.common.utils;

import android.widget.Toast;

import com.base.common.BaseApp;

/**
 * Short toast on the application context, so callers need no Context.
 */
public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
