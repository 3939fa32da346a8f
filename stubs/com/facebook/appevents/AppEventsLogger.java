// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: app-event
// analytics; nothing is logged or sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
