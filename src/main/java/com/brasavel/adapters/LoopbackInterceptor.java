/*
 * Abstract OkHttp interceptor base that owns an AccessTokenRepository for the stored user id and
 * token, a cache lifetime in minutes, and a map of query parameters for the next request.
 * Subclasses implement intercept and decorate requests with getTokenRepository, getCacheMinutes,
 * hasQueryParams and addQueryParams. The public methods let callers save, change or clear
 * credentials and check login state.
 */
package com.brasavel.adapters;

import android.app.Application;
import android.content.Context;

import com.brasavel.structure.AccessTokenRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public abstract class LoopbackInterceptor implements Interceptor {
    private final Context context;
    private final AccessTokenRepository tokenRepository;
    private String baseUrl = "";
    private String tag = "";
    /**
     * Never changed here, so getCacheMinutes always returns 1.
     */
    private int cacheMinutes = 1;
    /**
     * Raw map; addQueryParams casts every key and value to String, so entries of other types throw
     * ClassCastException.
     */
    private HashMap queryParams = new HashMap();

    /**
     * Constructor
     *
     * @param context the application context
     */
    public LoopbackInterceptor(Application context) {
        // Fails early because AccessTokenRepository opens its preferences and Realm from this
        // context.
        if (context == null) {
            throw new NullPointerException("context must be not null");
        }
        this.context = context;
        tokenRepository = new AccessTokenRepository(context);
    }

    protected AccessTokenRepository getTokenRepository() {
        return tokenRepository;
    }

    public void saveToken(String userId, String accessToken) {
        tokenRepository.saveCredentials(userId, accessToken);
    }

    public void clearToken() {
        tokenRepository.clearCredentials();
    }

    public String getUserId() {
        return tokenRepository.getUserId();
    }

    public void setUserId(String userId) {
        tokenRepository.setUserId(userId);
    }

    /**
     * Whether the user has been logged in before
     *
     * @return True if user is logged in otherwise false
     */
    public boolean isLoggedIn() {
        return tokenRepository.hasCredentials();
    }

    public Context getApplicationContext() {
        return context;
    }

    public static int minutesToSeconds(int minutes) {
        return minutes * 60;
    }

    protected int getCacheMinutes() {
        return cacheMinutes;
    }

    public void setQueryParams(HashMap queryParams) {
        // Keeps the caller's map itself, so the clear() in addQueryParams also empties that map;
        // null would make hasQueryParams throw.
        this.queryParams = queryParams;
    }

    protected boolean hasQueryParams() {
        return queryParams.entrySet().size() > 0;
    }

    protected void addQueryParams(HttpUrl.Builder urlBuilder) {
        if (queryParams.entrySet().size() > 0) {
            for (Object o : queryParams.entrySet()) {
                Map.Entry pair = (Map.Entry) o;
                urlBuilder.addQueryParameter((String) pair.getKey(), (String) pair.getValue());
            }
            // Cleared after use, so the parameters reach one request only.
            queryParams.clear();
        }
    }
}
