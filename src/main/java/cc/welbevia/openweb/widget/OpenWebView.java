/*
 * Extends WebView to forward each scroll-position change to one optional listener after the base
 * class handles it; a new listener replaces the old one, and null turns forwarding off.
 */
package cc.welbevia.openweb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class OpenWebView extends WebView {

    private OnWebScrollListener scrollListener;

    public OpenWebView(Context context) {
        super(context);
    }

    public OpenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnWebScrollListener(OnWebScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the new and old horizontal and vertical scroll offsets, in the order used by
     * View.onScrollChanged.
     */
    public interface OnWebScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
