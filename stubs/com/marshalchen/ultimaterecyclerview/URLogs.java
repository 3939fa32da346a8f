// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// the library's debug logger.
package com.marshalchen.ultimaterecyclerview;

import android.util.Log;

public final class URLogs {
    private static final String TAG = "UltimateRecyclerView";

    private URLogs() {
    }

    /** Logs a debug message. */
    public static void d(String message) {
        Log.d(TAG, message);
    }
}
