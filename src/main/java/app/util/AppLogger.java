/*
 * Writes debug and error lines under one tag, "launcher", which SubscriberIndexTest reads back
 * through ShadowLog.
 */
package app.util;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "launcher";

    private AppLogger() {}

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logException(String where, Exception e) {
        Log.e(TAG, where, e);
    }
}
