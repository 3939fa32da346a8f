// Stand-in for the utilities shipped with the UltimateRecyclerView fork (com.ml93.captainmiaoUtil),
// which is not served: draws a horizontal divider line under every row but the last, with the
// given Paint (its stroke width is the line's thickness).
package com.ml93.captainmiaoUtil.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;

    protected HorizontalDividerItemDecoration(Builder builder) {
        paint = builder.paint;
    }

    private int thickness() {
        return Math.max(1, (int) Math.ceil(paint.getStrokeWidth()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? thickness() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        float half = thickness() / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            float y = child.getBottom() + child.getTranslationY() + half;
            c.drawLine(left, y, right, y, paint);
        }
    }

    public static class Builder {
        private Paint paint;

        public Builder(Context context) {
            paint = new Paint();
            paint.setColor(0x1f000000);
            paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        /** Sets the paint the divider is drawn with. */
        public Builder paint(Paint paint) {
            this.paint = paint;
            return this;
        }

        /** Builds the decoration. */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
