/*
 * Reports foreground and background switches to registered FrontBackCallbacks. The single instance
 * is created lazily through Companion.getInstance and registers lifecycle callbacks on the context
 * that BaseApp stored. It keeps a count of started activities: onChange(true) fires when the count
 * rises from 0, and onChange(false) when it falls back to 0. If that context is not an
 * Application, for example null before BaseApp.onCreate has run, nothing is registered and no
 * change is ever reported.
 */
package com.base.common.act;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.base.common.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app goes to the background (no started activity left) or comes back
 * to the foreground. Counts started activities through the application's lifecycle callbacks.
 */
public class ActivityManager {
    /**
     * Entry point to the singleton, called as ActivityManager.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    private static ActivityManager sInstance;
    private final List<FrontBackCallback> mCallbacks = new ArrayList<>();
    /**
     * Number of activities that have had onStart but not yet onStop.
     */
    private int mStartedCount;

    private ActivityManager() {
        if (BaseApp.getContext() instanceof Application) {
            ((Application) BaseApp.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    // Post-increment compares the old value, so only the step from 0 to 1 reports
                    // foreground.
                    if (mStartedCount++ == 0) {
                        notifyChange(true);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Pre-decrement compares the new value, so background is reported when the
                    // last started activity stops.
                    if (--mStartedCount == 0) {
                        notifyChange(false);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public void addFrontBackCallback(FrontBackCallback callback) {
        mCallbacks.add(callback);
    }

    public void removeFrontBackCallback(FrontBackCallback callback) {
        mCallbacks.remove(callback);
    }

    private void notifyChange(boolean front) {
        // Iterates over a copy, so a callback can add or remove callbacks inside onChange without
        // a ConcurrentModificationException.
        for (FrontBackCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onChange(front);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized so that concurrent first calls cannot create two instances that each
         * register lifecycle callbacks.
         */
        public synchronized ActivityManager getInstance() {
            if (sInstance == null) {
                sInstance = new ActivityManager();
            }
            return sInstance;
        }
    }

    public interface FrontBackCallback {
        void onChange(boolean front);
    }
}
