package cc.welbevia.openweb.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

public class WebSettingsUtil {
    public static void configure(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Keeps file URLs from accessing other file and universal content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Lets JavaScript open windows automatically
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Enables the Webkit to use a "wide" view port
        settings.setUseWideViewPort(true);

        // Sets the initial scale for the WebView to show the content completely
        settings.setLoadWithOverviewMode(true);

        // Sets the text font size to normal
        settings.setTextZoom(100);

        // Loads the images automatically
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);

        // Enabled the compatible mixed content on SDK21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setupGeolocation(context, settings);
        setupAppCache(context, settings);
        setupStorage(context, settings);
        setupUserAgent(context, settings);
    }

    private static void setupGeolocation(Context context, WebSettings settings) {
        settings.setGeolocationEnabled(true);
        // getDir on the application context creates the private folder if it is absent, and the
        // path does not depend on the calling Activity.
        settings.setGeolocationDatabasePath(context.getApplicationContext().getDir("geodatabase", Context.MODE_PRIVATE).getPath());
    }

    private static void setupUserAgent(Context context, WebSettings settings) {
        settings.setUserAgentString("" + settings.getUserAgentString());
    }

    private static void setupAppCache(Context context, WebSettings settings) {
        settings.setAppCacheEnabled(true);
        String dir = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();

        // getDir normally creates the folder already; this is a second check before the path goes
        // to the app cache.
        ensureDirectory(dir);
        settings.setAppCachePath(dir);
    }

    private static void ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private static void setupStorage(Context context, WebSettings settings) {
        // Enable DOM storage API
        settings.setDomStorageEnabled(true);
        // Enable database storage API
        settings.setDatabaseEnabled(true);
    }
}
