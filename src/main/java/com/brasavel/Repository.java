/*
 * Base repository that gives subclasses an application, an optional private shared-preferences
 * file, an item id and one optional CRUD listener. Subclasses store strings through readPref and
 * writePref. They report outcomes with the notify methods, each of which does nothing while no
 * listener is set or after clearListener runs.
 */
package com.brasavel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.brasavel.callbacks.CRUDListener;
import com.brasavel.model.modelbase;

import retrofit2.Retrofit;

/**
 * main preference
 */
public class Repository<T extends modelbase> {

    private CRUDListener listener;
    private SharedPreferences preferences;
    private Application application;
    private Retrofit retrofit;
    private String id;

    public Repository(Application application, Retrofit retrofit, String prefName) {
        this.application = application;
        this.retrofit = retrofit;
        if (prefName != null) {
            // With a null name no preferences exist, and readPref or writePref would then throw
            // NullPointerException.
            preferences = this.application.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }

    }

    protected final Application getApplication() {
        return application;
    }

    /**
     * A missing key reads as an empty string, which callers treat as absent.
     */
    protected String readPref(String key) {
        return preferences.getString(key, "");
    }

    protected void writePref(String key, String value) {
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        preferences.edit().putString(key, value).apply();
    }

    protected final String toJson(Object obj) {
        // Builds a default Gson on each call.
        return new GsonBuilder().create().toJson(obj);
    }

    protected final String getId() {
        return id;
    }

    /**
     * Set the repository data item id, to connect from this repository
     *
     * @param id unique id from server (data)
     */
    public final void setId(@Nullable String id) {
        // A null id is accepted; it is only logged.
        if (id == null)
            Log.d("NOID", "there is no id input from data id now");
        this.id = id;
    }

    public final void setListener(CRUDListener listener) {
        this.listener = listener;
    }

    protected final void notifyEmptyMessage() {
        if (listener != null)
            listener.onMessage("");
    }


    protected final void notifyMessage(String message) {
        if (listener != null)
            listener.onMessage(message);
    }

    protected final void notifySuccess() {
        if (listener != null)
            listener.onSuccess();
    }

    protected final void notifyFailure() {
        if (listener != null)
            listener.onError();
    }

    protected void clearListener() {
        listener = null;
    }

}
