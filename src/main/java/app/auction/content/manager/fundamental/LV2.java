/*
 * Declares the abstract list base whose subclasses must implement both the swipe-to-refresh and
 * the load-more callbacks.
 */
package app.auction.content.manager.fundamental;

import android.support.v4.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Supports refreshing / loading more
 *
 */
public abstract class LV2 extends LV1 implements
        SwipeRefreshLayout.OnRefreshListener, UltimateRecyclerView.OnLoadMoreListener
{
    private int columnsLarge = 4;
    private int columnsSmall = 2;
}
