/*
 * Sets up process-wide services when the Android process starts. attachBaseContext runs before
 * onCreate and installs MultiDex first. onCreate then stores the application context in a static
 * field and initializes Realm, Fabric with its crash and analytics kits, the saved locale,
 * LeakCanary and the Facebook SDK, in that order. createApiClient reads that static context, so it
 * can only work after onCreate has assigned it.
 */
package hx520.auction.core;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.squareup.leakcanary.LeakCanary;

import hx520.auction.ui.dialogs.LocaleUtils;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

/**
 * Application Start point!!!
 */
public final class AppInstance extends Application {
    public static volatile Context applicationContext;
    private static final Object lock = new Object();
    private static volatile boolean initialized = false;

    public static volatile boolean debugLogging = false;
    public static volatile boolean analyticsEnabled = true;

    public static GalleriaB16 createApiClient(){
        String server = System.getProperty("gogallery.server");
        return GalleriaB16.create(((Application) applicationContext), server != null ? server + "api/" : "https://farm.app-host.example/api/");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any library setup so that code reached from the later calls can already
        // use applicationContext.
        AppInstance.applicationContext = this;
        Realm.init(this);

        Fabric.with(new Fabric.Builder(AppInstance.this)
                .kits(new Crashlytics(), new Answers(), new CrashlyticsNdk())
                .debuggable(false)
                .build());

        LocaleUtils.initLocale(this);

        LeakCanary.install(this);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here rather than in onCreate so that classes in secondary dex files can be loaded
        // before onCreate touches any library.
        MultiDex.install(AppInstance.this);
    }

}
