/*
 * Concrete interceptor for the OkHttp chain. Each request gets the stored token as Authorization
 * when credentials exist, a Cache-Control request header built from the cache lifetime, and any
 * pending query parameters. The response then has its Cache-Control replaced, depending on whether
 * Connectivity.isConnected reports a connection.
 */
package com.brasavel.structure;

import android.app.Application;

import com.brasavel.Connectivity;
import com.brasavel.adapters.LoopbackInterceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RestAdapter extends LoopbackInterceptor {

    public RestAdapter(Application context) {
        super(context);
    }


    /**
     * @param chain the request chain
     * @return {@link Response}
     * @throws IOException if the call fails
     * @see LoopbackInterceptor
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        long t1 = System.nanoTime();

        Request.Builder requestBuilder = originalRequest.newBuilder();

        // add in authentications as a header and only if logged in
        if (getTokenRepository().hasCredentials()) {
            // The raw stored token is the whole header value, with no scheme prefix.
            requestBuilder.header("Authorization", getTokenRepository().getAccessToken());
        }

        if (getCacheMinutes() > 0) {
            // With the one-minute lifetime this adds "public, max-age=60"; addHeader appends and
            // does not replace an existing Cache-Control.
            requestBuilder.addHeader(
                    "Cache-Control",
                    new StringBuilder()
                            .append("public, max-age=")
                            .append(LoopbackInterceptor.minutesToSeconds(getCacheMinutes()))
                            .toString()
            );
        }
        Request newRequest;
        if (hasQueryParams()) {
            // Add query parameters to the URI
            HttpUrl.Builder urlBuilder = requestBuilder.build().url().newBuilder();
            // addQueryParams also empties the map, so these parameters reach this one request
            // only.
            addQueryParams(urlBuilder);
            HttpUrl url = urlBuilder.build();
            newRequest = requestBuilder.build().newBuilder().url(url).build();

        } else {
            newRequest = requestBuilder.build();
        }
        Response response = chain.proceed(newRequest);
        long t2 = System.nanoTime();

        int maxAge = 60; // read from cache for 1 min
        // 60 * 60 * 24 * 28 = 2,419,200 seconds.
        int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
        // header() replaces whatever Cache-Control the server sent: when connected it becomes
        // max-age=60, when offline only-if-cached with the four-week staleness allowance.
        return Connectivity.isConnected(getApplicationContext())
                ? response.newBuilder()
                .header("Cache-Control", new StringBuilder().append("public, max-age=").append(maxAge).toString())
                .build()
                : response.newBuilder()
                .header("Cache-Control", new StringBuilder().append("public, only-if-cached, max-stale=").append(maxStale).toString())
                .build();
    }
}
