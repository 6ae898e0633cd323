// Stand-in for cn.jpush.android.api.JPushInterface of the JPush (JiGuang) push SDK, which no
// registry serves. The push service is a host, so no connection is made: this plain stand-in keeps
// the alias the app registers for the signed-in user and forgets it on deleteAlias, and prints
// each change on the console. Tests read the current alias with getAlias().
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    /** Binds the device to alias; sequence identifies the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        System.out.println("JPush alias set to " + alias);
        if (debugMode) {
            Log.d(TAG, "setAlias seq=" + sequence + " alias=" + alias + " initialized=" + initialized);
        }
    }

    /** Removes the device's alias; sequence identifies the request. */
    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        System.out.println("JPush alias deleted");
        if (debugMode) {
            Log.d(TAG, "deleteAlias seq=" + sequence);
        }
    }

    /** The alias currently bound (null when none). Read by tests. */
    public static String getAlias() {
        return alias;
    }
}
