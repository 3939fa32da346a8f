// Stand-in for the OpenWeb library (cc.welbevia.openweb), which is not served: a support Fragment
// that shows one WebView (inside an OpenWebLayout) with a progress bar and an optional
// pull-to-refresh view. Subclasses name the layout and the OpenWebLayout id, then load their page.
package cc.welbevia.openweb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cc.welbevia.openweb.utils.Logger;
import cc.welbevia.openweb.utils.WebSettingsUtil;
import cc.welbevia.openweb.widget.OpenWebLayout;

public abstract class OpenWebFragment extends Fragment {

    private static final String TAG = "OpenWebFragment";

    /** The activity this fragment is attached to, null while detached. */
    protected Activity mActivity;

    /** The web view of the OpenWebLayout, set in onCreateView. */
    protected WebView mWebView;

    private OpenWebLayout webLayout;
    private OnRefreshStatusListener refreshStatusListener;

    /**
     * The layout this fragment inflates.
     */
    protected abstract int getLayoutId();

    /**
     * The id of the OpenWebLayout inside that layout.
     */
    protected abstract int getOpenWebLayoutId();

    /**
     * Hook run once the view exists, before initWebView(): subclasses set up their refresh view here.
     */
    protected void setupRefreshView() {
    }

    /**
     * Hook run once the view exists: sets the web clients. Subclasses call it first, then add
     * their bridge and load their page.
     */
    protected void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressBar progressBar = webLayout.getProgressBar();
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.logDebug(TAG, "title: " + title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logDebug(TAG, "loaded: " + url);
                // A refresh started by the user ends when the page has loaded again.
                if (refreshStatusListener != null && refreshStatusListener.isRefreshing()) {
                    refreshStatusListener.onRefresh();
                }
            }
        });
    }

    /**
     * The refresh status of the subclass's refresh view, or null when it has none.
     */
    protected OnRefreshStatusListener getRefreshStatusListener() {
        return null;
    }

    /**
     * Loads the current page again.
     */
    protected void reloadPage() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        webLayout = (OpenWebLayout) view.findViewById(getOpenWebLayoutId());
        mWebView = webLayout.getWebView();
        WebSettingsUtil.configure(getContext(), mWebView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshStatusListener = getRefreshStatusListener();
        setupRefreshView();
        initWebView();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        super.onDestroyView();
    }
}
