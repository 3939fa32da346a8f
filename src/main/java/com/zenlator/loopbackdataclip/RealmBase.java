/*
 * Base for classes that work with the default shared preferences and Realm data of one
 * Application.
 */
package com.zenlator.loopbackdataclip;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brasavel.tools.realm.RealmUtil;

import io.realm.Realm;

public abstract class RealmBase
{
    private Realm realm;
    private Application application;
    protected final SharedPreferences preferences;

    public RealmBase( Application application )
    {
        this.application = application;
        preferences = PreferenceManager.getDefaultSharedPreferences( this.application );
        realm = Realm.getInstance(RealmUtil.getConfiguration(this.application));
    }

    /**
     * Opens another instance on each call. Realm counts these per thread, and the caller must
     * close each one.
     */
    protected final Realm getRealm()
    {
        return Realm.getInstance(RealmUtil.getConfiguration(application));
    }

    /**
     * Returns the instance opened in the constructor, which is usable only on the thread that
     * created this object.
     */
    protected Realm getCachedRealm()
    {
        return realm;
    }
}
