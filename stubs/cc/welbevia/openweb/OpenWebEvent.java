// Stand-in for the OpenWeb library (cc.welbevia.openweb), which is not served: the base of the
// JavaScript bridge that a page shown in an OpenWebFragment calls.
package cc.welbevia.openweb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cc.welbevia.openweb.base.WebUrl;

/**
 * Bridge methods run on the WebView's JavaScript thread; work for the views is posted to mHandler,
 * which runs on the main thread.
 */
public class OpenWebEvent {

    protected Context mContext;
    protected Handler mHandler;
    protected WebUrl mWebUrl;

    public OpenWebEvent(Context context, Handler handler, WebUrl webUrl) {
        this.mContext = context;
        this.mHandler = handler;
        this.mWebUrl = webUrl;
    }

    /**
     * True when the device has a connected network (Wi-Fi or mobile data).
     */
    @JavascriptInterface
    public boolean isWifiDataEnable() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
