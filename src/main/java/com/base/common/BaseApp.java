package com.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.base.common.utils.NetWorkStateReceiver;

import java.util.LinkedList;
import java.util.List;

/**
 * Base application: keeps the application context for library code that takes no Context
 * (SpUtil, RoomDB, ToastUtil) and the stack of open activities.
 */
public class BaseApp extends Application {
    private static Context sContext;
    private static final List<Activity> sActivities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // The route tables must be registered before the subclass calls ARouter.init.
        RouterRegistry.registerModule("arouterapi");
        RouterRegistry.registerModule("app");
        // Posts the "no network" event that BaseNetActivity's tip follows.
        NetWorkStateReceiver.register(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }
}
