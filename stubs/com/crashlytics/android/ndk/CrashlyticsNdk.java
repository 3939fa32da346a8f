// Stand-in for Crashlytics NDK (com.crashlytics.android.ndk), native crash reports, which is not
// served: no native library is loaded. No-op.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
