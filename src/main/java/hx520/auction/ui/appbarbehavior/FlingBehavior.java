/*
 * Adjusts how an AppBarLayout reacts to flings from nested scrolling content. onNestedPreScroll
 * records the direction of the last scroll step. onNestedFling uses that direction to set the
 * fling's sign and, for a RecyclerView, whether the fling counts as consumed before handing off to
 * the base behavior.
 */
package hx520.auction.ui.appbarbehavior;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {
    private boolean scrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Forces the velocity sign to match the last scroll direction; for example, 1200 after an
        // upward scroll becomes -1200.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // A fling toward the top of the list counts as consumed only when the first visible
            // item is past adapter position 3. At position 2, for example, it is passed on as
            // unconsumed.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Updated after the base call on every pre-scroll step. A dy of zero counts as not
        // scrolling down.
        scrollingDown = dy > 0;
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, AppBarLayout abl) {
        return super.onSaveInstanceState(parent, abl);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, AppBarLayout abl, Parcelable state) {
        super.onRestoreInstanceState(parent, abl, state);
    }
}
