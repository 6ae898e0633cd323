package com.torvalio.sdzh;

import android.app.Activity;
import android.widget.TextView;

import com.base.common.http.HttpConfig;
import com.base.common.room.RoomDB;
import com.base.common.room.bean.AuthListDTO;
import com.base.common.room.bean.User;
import com.base.common.sp.SpUtil;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * Test support: one backend replacement server per JVM (per Robolectric sandbox) on a free port.
 * Call {@link #start()} before the app's first request (e.g. in @Before): it also points the
 * app's setting "sdzh.baseUrl" at the server. {@link #waitUntil} runs the main looper while the
 * app's callbacks arrive from its io thread.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Starts the server once and sets System property "sdzh.baseUrl" to http://localhost:PORT.
     * Also points ARouter at this test's Application: ARouter keeps the one of the first test in
     * the JVM, and navigation without an activity must start from the current one to be seen.
     */
    public static synchronized BackendServer start() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("sdzh.baseUrl", "http://localhost:" + server.port());
        return server;
    }

    /**
     * The server's data reset to its seed, with the app holding the keys as after the splash:
     * the AES key and IV in Room and in SpUtil, and the WeChat app id.
     */
    public static Store freshStore() {
        Store store = store();
        store.reset();
        JsonObject auth = store.first("auths", "authId", HttpConfig.authId());
        AuthListDTO keys = new AuthListDTO();
        keys.setAesKey(Store.str(auth, "aesKey"));
        keys.setAesIv(Store.str(auth, "aesIv"));
        RoomDB.getInstance().getAuthListDTODbDao().add(keys);
        SpUtil.setAesKey(keys.getAesKey());
        SpUtil.setAesIv(keys.getAesIv());
        SpUtil.setWechatAppid(Store.str(auth, "weChatAppId"));
        return store;
    }

    /**
     * Adds the row as a server user and logs it in on the app as a login does: the token in SpUtil,
     * the Room user with its id, mobile and isAuth. Returns the user id.
     */
    public static String logIn(JsonObject row) {
        Store store = store();
        String userId = store.insert("users", "userId", row);
        SpUtil.setToken(store.issueToken(userId));
        User user = new User();
        user.setUserId(userId);
        user.setPhone(Store.str(row, "mobile"));
        user.setIsAuth(Store.str(row, "isAuth"));
        RoomDB.getInstance().getUserDbDao().add(user);
        return userId;
    }

    /** The running server's data (starts the server if needed). */
    public static Store store() {
        return start().store();
    }

    /** Points the app's base URL at a closed port: its requests fail as with no network. */
    public static void offline() {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("sdzh.baseUrl", "http://localhost:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types text into the screen's text field. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view and waits until the app shows the toast. */
    public static void tapExpectingToast(Activity a, int id, String toast) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Idles the main looper until cond holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier cond) {
        waitUntil(cond, 10_000);
    }

    /** Idles the main looper until cond holds; fails after timeoutMs. */
    public static void waitUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
