// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// a FrameLayout around a RecyclerView (public mRecyclerView) inside a SwipeRefreshLayout, with
// load-more paging (when the list is scrolled to its last item, the OnLoadMoreListener is asked
// once for more; the next change of the adapter's data ends that load), a load-more view shown
// while a load runs, and an empty view shown while the adapter has no items.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml93.captainmiaoUtil.ItemDecoration.HorizontalDividerItemDecoration;
import com.ml93.captainmiaoUtil.ui.emptyview.emptyViewOnShownListener;

public class UltimateRecyclerView extends FrameLayout {

    /** Empty-view policy: while the empty view shows, the list and the load-more view are hidden. */
    public static final int EMPTY_CLEAR_ALL = 0;

    public interface OnLoadMoreListener {
        /**
         * The list was scrolled to its end.
         *
         * @param itemsCount             items in the adapter when the end was reached
         * @param maxLastVisiblePosition adapter position of the last visible item
         */
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    private final FrameLayout emptyContainer;
    private View emptyView;
    @LayoutRes
    private int emptyLayoutId;
    private int emptyPolicy = EMPTY_CLEAR_ALL;
    private emptyViewOnShownListener emptyViewListener;
    private boolean emptyShown;
    private View loadMoreView;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;

    private RecyclerView.Adapter observedAdapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    private final Runnable checkLoadMore = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        // Pull to refresh only works once someone listens for it; setRefreshing still shows the spinner.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setClipToPadding(getClipToPadding());
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(GONE);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    // ---- the list ----

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
        observe(adapter);
    }

    /** Swaps in another adapter, like RecyclerView.swapAdapter. */
    public void swapAdapter(UltimateViewAdapter adapter, boolean removeAndRecycleExistingViews) {
        mRecyclerView.swapAdapter(adapter, removeAndRecycleExistingViews);
        observe(adapter);
    }

    private void observe(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        onDataChanged();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /** Adds a thin horizontal divider between the rows. */
    public void addItemDividerDecoration(Context context) {
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        mRecyclerView.addOnItemTouchListener(listener);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        if (mRecyclerView != null) {
            mRecyclerView.setClipToPadding(clipToPadding);
        }
    }

    // ---- refresh ----

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    // ---- load more ----

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        loadMoreEnabled = listener != null;
        post(checkLoadMore);
    }

    /** The layout shown at the bottom while more items are being loaded. */
    public void setLoadMoreView(@LayoutRes int layoutId) {
        if (loadMoreView != null) {
            removeView(loadMoreView);
        }
        loadMoreView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        loadMoreView.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(loadMoreView, params);
    }

    /** Turns load more off: the listener is no longer asked, and the load-more view goes. */
    public void disableLoadmore() {
        loadMoreEnabled = false;
        loadingMore = false;
        showLoadMoreView(false);
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loadingMore || onLoadMoreListener == null || emptyShown) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        int lastVisible = findLastVisiblePosition(layoutManager);
        if (count > 0 && lastVisible >= count - 1) {
            loadingMore = true;
            showLoadMoreView(true);
            onLoadMoreListener.loadMore(count, lastVisible);
        }
    }

    private static int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        int childCount = layoutManager.getChildCount();
        return childCount == 0 ? RecyclerView.NO_POSITION
                : layoutManager.getPosition(layoutManager.getChildAt(childCount - 1));
    }

    private void showLoadMoreView(boolean show) {
        if (loadMoreView != null) {
            loadMoreView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    // ---- empty view ----

    /** The layout shown while the adapter has no items, and how (EMPTY_CLEAR_ALL: instead of the list). */
    public void setEmptyView(@LayoutRes int layoutId, int policy) {
        emptyLayoutId = layoutId;
        emptyPolicy = policy;
        emptyContainer.removeAllViews();
        emptyView = null;
        emptyShown = false;
        updateEmptyView();
    }

    public void setOnBindEmptyView(emptyViewOnShownListener listener) {
        emptyViewListener = listener;
        if (emptyShown && listener != null) {
            listener.onEmptyViewShow(emptyView);
        }
    }

    private void onDataChanged() {
        loadingMore = false;
        showLoadMoreView(false);
        updateEmptyView();
        removeCallbacks(checkLoadMore);
        post(checkLoadMore);
    }

    private void updateEmptyView() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        boolean empty = emptyLayoutId != 0 && adapter != null && adapter.getItemCount() == 0;
        if (empty == emptyShown) {
            return;
        }
        emptyShown = empty;
        if (empty) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, emptyContainer, false);
                emptyContainer.addView(emptyView);
            }
            emptyContainer.setVisibility(VISIBLE);
            if (emptyPolicy == EMPTY_CLEAR_ALL) {
                mRecyclerView.setVisibility(GONE);
                showLoadMoreView(false);
            }
            if (emptyViewListener != null) {
                emptyViewListener.onEmptyViewShow(emptyView);
            }
        } else {
            emptyContainer.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);
        }
    }
}
