/*
 * Builds a frame layout that inflates an OpenWebView and a progress bar from its own layout
 * resource. The bar's height and drawable are read from XML attributes in the constructor and
 * applied in onFinishInflate. The web view reports scrolls to a listener held here, which by
 * default enables an attached refresh view only while the page sits at scroll offset zero.
 */
package cc.welbevia.openweb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cc.welbevia.openweb.R;

public class OpenWebLayout extends FrameLayout {

    private int progressHeight;
    private Drawable progressDrawable;

    private OpenWebView webView;
    private ProgressBar mProgressBar;

    private ViewGroup refreshView;

    public OpenWebLayout(Context context) {
        this(context, null);
        onFinishInflate();
    }

    public OpenWebLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenWebLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are added here, but they are looked up only in onFinishInflate, which the
        // framework calls only when this layout is itself inflated from XML. The context-only
        // constructor calls it itself; when built with new through another constructor,
        // getWebView and getProgressBar stay null.
        inflate(context, R.layout.open_web_layout, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OpenWebLayout);
        // Falls back to the dp_progress_height dimension when the attribute is absent; it is only
        // stored here and takes effect in onFinishInflate.
        progressHeight = typedArray.getDimensionPixelOffset(R.styleable.OpenWebLayout_progressHeight,
                context.getResources().getDimensionPixelOffset(R.dimen.dp_progress_height));
        progressDrawable = typedArray.getDrawable(R.styleable.OpenWebLayout_progressDrawable);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        webView = (OpenWebView) findViewById(R.id.open_webview);
        // The web view receives the listener held at this moment. A later setOnWebScrollListener
        // call also passes its listener to the web view.
        webView.setOnWebScrollListener(scrollListener);

        mProgressBar = (ProgressBar) findViewById(R.id.open_progress_bar);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight);
        // Replaces whatever params the inflated layout gave the bar, so progressHeight alone
        // decides its height.
        mProgressBar.setLayoutParams(params);

        if (progressDrawable != null) {
            // Tiles only when a bitmap appears in the drawable tree and the platform is API 21 or
            // newer, where setProgressDrawableTiled exists; otherwise the drawable is set as is.
            if (containsBitmapDrawable(progressDrawable) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mProgressBar.setProgressDrawableTiled(progressDrawable);
            } else {
                mProgressBar.setProgressDrawable(progressDrawable);
            }
        }
        mProgressBar.setIndeterminate(false);
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * Searches depth-first through nested LayerDrawables; for example, a layer list whose second
     * layer is a bitmap returns true at i = 1.
     */
    private static boolean containsBitmapDrawable(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int N = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < N; i++) {
                if (containsBitmapDrawable(layerDrawable.getDrawable(i))) {
                    return true;
                }
            }
        }
        return (drawable instanceof BitmapDrawable);
    }

    /**
     * May be set or cleared at any time, since the default listener reads it on each scroll.
     */
    public void setRefreshView(ViewGroup refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Default listener; replacing it through setOnWebScrollListener stops the refresh-view
     * toggling.
     */
    private OpenWebView.OnWebScrollListener scrollListener = new OpenWebView.OnWebScrollListener() {

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Does nothing until a refresh view is set; scrollY 0 enables it and scrollY 1
            // disables it.
            if (refreshView != null) {
                if (webView.getScrollY() == 0) {
                    refreshView.setEnabled(true);
                } else {
                    refreshView.setEnabled(false);
                }
            }
        }
    };

    /**
     * Stored even before inflation so onFinishInflate hands it on; null stops scroll callbacks.
     */
    public void setOnWebScrollListener(OpenWebView.OnWebScrollListener listener) {
        scrollListener = listener;
        if (webView != null) {
            webView.setOnWebScrollListener(listener);
        }
    }
}
