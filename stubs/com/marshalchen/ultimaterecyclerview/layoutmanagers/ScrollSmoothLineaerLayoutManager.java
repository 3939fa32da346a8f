// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// a LinearLayoutManager whose smooth scrolls take about the given number of milliseconds.
package com.marshalchen.ultimaterecyclerview.layoutmanagers;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSmoothLineaerLayoutManager extends LinearLayoutManager {
    private final int duration;

    public ScrollSmoothLineaerLayoutManager(Context context, int orientation, boolean reverseLayout,
                                            int duration) {
        super(context, orientation, reverseLayout);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final int distanceItems = Math.max(1, Math.abs(position - findFirstVisibleItemPosition()));
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSmoothLineaerLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // spread the whole duration over roughly the distance to travel
                float pixels = distanceItems * Math.max(1, getDecoratedSizeOfFirst());
                return duration / pixels;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private int getDecoratedSizeOfFirst() {
        if (getChildCount() == 0) {
            return 1;
        }
        return getOrientation() == VERTICAL ? getDecoratedMeasuredHeight(getChildAt(0))
                : getDecoratedMeasuredWidth(getChildAt(0));
    }
}
