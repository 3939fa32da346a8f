package hx520.auction.core;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.quickAdapter.AdmobAdapter;

public final class ItemTouchAdapter
        extends GestureDetector.SimpleOnGestureListener
        implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    private RecyclerViewOnItemClickListener itemClickListener;
    private boolean suppressHeaderClick = false;

    public interface RecyclerViewOnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }

    /**
     * Null arguments throw at once. Touches are read from the wrapper's inner RecyclerView, not
     * the wrapper itself.
     */
    public ItemTouchAdapter(UltimateRecyclerView recyclerView,
                            RecyclerViewOnItemClickListener itemClickListener) {
        if (recyclerView == null || itemClickListener == null) {
            throw new IllegalArgumentException("RecyclerView and Listener arguments can not be " +
                    "null");
        }

        this.recyclerView = recyclerView.mRecyclerView;
        this.itemClickListener = itemClickListener;
        gestureDetector = new GestureDetector(recyclerView.getContext(), this);
    }

    public void setSuppressHeaderClick(boolean suppressHeaderClick) {
        this.suppressHeaderClick = suppressHeaderClick;
    }

    /**
     * Returning false lets scrolling and child views still get every event. The gesture detector
     * only observes.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onShowPress(MotionEvent e) {
        View childView = findChildViewAt(e);
        if (childView != null) {
            childView.setPressed(true);
        }
    }

    // Maps an adapter position to the item position, skipping ad rows (-1 for an ad)
    private int adjustPosition(int adapterPosition) {
        // Position 0, NO_POSITION (-1) and any position under a non-AdmobAdapter pass through
        // unchanged. A result of -1 means no click is reported.
        int adjustedPosition = adapterPosition;
        if (recyclerView.getAdapter() instanceof AdmobAdapter) {
            if (adapterPosition > 0) {
                AdmobAdapter admobAdapter = ((AdmobAdapter) recyclerView.getAdapter());
                if (admobAdapter.isAdPosition(adapterPosition)) {
                    adjustedPosition = -1;
                } else {
                    adjustedPosition = admobAdapter.getDataPosition(adapterPosition);
                }
            }
        }
        return adjustedPosition;
    }

    /**
     * Returns true whenever a child was hit, even if no click was reported. The only exception is
     * a suppressed header tap at position 0, which returns false.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean handled = false;
        View childView = findChildViewAt(e);
        if (childView != null) {
            childView.setPressed(false);
            int adapterPosition = recyclerView.getChildAdapterPosition(childView);
            int adjustedPosition = adjustPosition(adapterPosition);
            if (adjustedPosition != -1) {
                if (adapterPosition > 0) {
                    itemClickListener.onItemClick(recyclerView, childView, adjustedPosition);
                } else {
                    // Only the row at adapter position 0 counts as the header.
                    if (adapterPosition == 0 && suppressHeaderClick) {
                        return handled;
                    }
                    itemClickListener.onItemClick(recyclerView, childView, adjustedPosition);
                }
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Long presses are reported for the header as well, because suppressHeaderClick is not checked
     * here.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        View childView = findChildViewAt(e);
        if (childView != null) {
            int adapterPosition = recyclerView.getChildAdapterPosition(childView);
            int adjustedPosition = adjustPosition(adapterPosition);
            if (adjustedPosition != -1) {
                itemClickListener.onItemLongClick(recyclerView, childView, adjustedPosition);
            }
            // Cleared after the callback, so the row stays pressed while the listener runs.
            childView.setPressed(false);
        }
    }

    @Nullable
    private View findChildViewAt(MotionEvent e) {
        return recyclerView.findChildViewUnder(e.getX(), e.getY());
    }
}
