/*
 * Wraps android.util.Log so debug and info messages print only when the OpenWeb tag is loggable at
 * VERBOSE, a check made once at class load.
 */
package cc.welbevia.openweb.utils;

import android.util.Log;

/**
 * <p>A logger class</p>
 */
public final class Logger {

    private static String TAG = "OpenWeb";
    private static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    static {
        Log.d(TAG, "LOGGER DEBUG = " + DEBUG);
    }

    public static void logDebug(String TAG, String debug) {
        if (DEBUG) {
            Log.d(TAG, debug);
        }
    }

    public static void logInfo(String TAG, String info) {
        if (DEBUG) {
            Log.i(TAG, info);
        }
    }
}
