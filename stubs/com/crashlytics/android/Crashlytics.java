// Stand-in for Crashlytics (com.crashlytics.android), the crash-report service, which is not
// served: nothing is recorded or sent. No-op.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(int priority, String tag, String msg) {
    }
}
