/*
 * Keeps single values in one SharedPreferences file. Each getter goes through sp(), which yields
 * null while BaseApp has no context; string getters then return the empty string and
 * getSecondLogin returns false. Setters call sp() without that check, so they need the application
 * context to exist already.
 */
package com.base.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.common.BaseApp;

/**
 * Small values kept across launches, in the app's "config" SharedPreferences. Read before the
 * application exists (Config.WXAPPID is a static constant), a getter returns its default.
 */
public class SpUtil {
    private static final String NAME = "config";
    private static final String TOKEN = "token";
    private static final String AES_KEY = "aesKey";
    private static final String AES_IV = "aesIv";
    private static final String WECHAT_APPID = "wechatAppid";
    private static final String SITE_ID = "siteId";
    private static final String SECOND_LOGIN = "secondLogin";

    /**
     * The preferences are looked up on every call instead of cached, so reads start working as
     * soon as BaseApp has a context.
     */
    private static SharedPreferences sp() {
        Context context = BaseApp.getContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        SharedPreferences sp = sp();
        // A missing key and a missing context both read as the empty string, so callers test with
        // TextUtils.isEmpty, as OkHttpRequestBuilder does for the token.
        return sp == null ? "" : sp.getString(key, "");
    }

    private static void putString(String key, String value) {
        // apply() writes to disk in the background, but getters see the new value at once. A
        // NullPointerException follows if this runs before BaseApp has a context.
        sp().edit().putString(key, value).apply();
    }

    /** Login token sent as the "token" header; "" when logged out. */
    public static String getToken() {
        return getString(TOKEN);
    }

    /**
     * Storing the empty string means OkHttpRequestBuilder sends no token header on later requests.
     */
    public static void setToken(String token) {
        putString(TOKEN, token);
    }

    public static String getAesKey() {
        return getString(AES_KEY);
    }

    public static void setAesKey(String aesKey) {
        putString(AES_KEY, aesKey);
    }

    public static String getAesIv() {
        return getString(AES_IV);
    }

    public static void setAesIv(String aesIv) {
        putString(AES_IV, aesIv);
    }

    public static String getWechatAppid() {
        return getString(WECHAT_APPID);
    }

    public static void setWechatAppid(String wechatAppid) {
        putString(WECHAT_APPID, wechatAppid);
    }

    public static String getSiteId() {
        return getString(SITE_ID);
    }

    public static void setSiteId(String siteId) {
        putString(SITE_ID, siteId);
    }

    /** True once the privacy dialog has been agreed to. */
    public static boolean getSecondLogin() {
        SharedPreferences sp = sp();
        // Reads false both when the key was never written and when there is no context yet.
        return sp != null && sp.getBoolean(SECOND_LOGIN, false);
    }

    public static void setSecondLogin(boolean secondLogin) {
        sp().edit().putBoolean(SECOND_LOGIN, secondLogin).apply();
    }
}
