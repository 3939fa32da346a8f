/*
 * Adds to RestRepository a Realm instance opened at construction, the base URL of the given
 * Retrofit, and an optional interceptor that supplies the current user id. loadData is an empty
 * default for subclasses to replace.
 */
package com.brasavel.structure;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.tools.realm.RealmUtil;

import io.realm.Realm;

import retrofit2.Retrofit;

/**
 * repository talking with the loopback server API, backed by realm and preferences
 */
public class ModelRepository<T> extends RestRepository<T> {

    private LoopbackInterceptor interceptor;
    private Realm realm;
    private int defaultPageSize = 10;

    private String baseUrl;


    public ModelRepository(Application application, Retrofit retrofit, String prefName, @Nullable LoopbackInterceptor interceptor) {
        super(application, retrofit, prefName);
        this.interceptor = interceptor;
        if (retrofit != null)
            baseUrl = retrofit.baseUrl().toString();
        // Opens one Realm per repository, with the configuration RealmUtil gives for the
        // application.
        realm = Realm.getInstance(RealmUtil.getConfiguration(application));
    }

    protected final Realm getRealm() {
        return realm;
    }

    protected final Realm openRealm(Context context) {
        // Each call opens a further instance, which the caller must close; the instance from
        // getRealm stays with this repository.
        return Realm.getInstance(RealmUtil.getConfiguration(context));
    }

    protected LoopbackInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * Both user-id helpers need a non-null interceptor; without one they throw
     * NullPointerException.
     */
    protected final boolean isUserIdEmpty() {
        return getInterceptor().getUserId().isEmpty();
    }

    protected final String getCurrentUserId() {
        return getInterceptor().getUserId();
    }

    @Override
    protected void loadData() {

    }
}
