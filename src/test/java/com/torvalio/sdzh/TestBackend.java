package com.torvalio.sdzh;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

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

    /** The running server's data (starts the server if needed). */
    public static Store store() {
        return start().store();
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
