package com.brasavel.tools.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The one Realm configuration of the app. Every call gives an equal configuration, so every
 * repository opens the same database.
 */
public final class RealmUtil {

    private static final String REALM_NAME = "gallery.realm";

    private RealmUtil() {
    }

    /**
     * Calls Realm.init first, so the database sits in this application's files directory even
     * when no one has initialised Realm yet.
     */
    public static RealmConfiguration getConfiguration(Context context) {
        Realm.init(context);
        return new RealmConfiguration.Builder().name(REALM_NAME).build();
    }
}
