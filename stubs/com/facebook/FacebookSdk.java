// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: sign-in is
// refused here, so the SDK only keeps the application context it was initialised with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
