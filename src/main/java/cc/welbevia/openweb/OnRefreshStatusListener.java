/*
 * Callback contract pairing a refresh trigger with a query reporting whether refreshing is
 * underway.
 */
package cc.welbevia.openweb;

public interface OnRefreshStatusListener {
    void onRefresh();

    boolean isRefreshing();
}
