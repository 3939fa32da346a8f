/*
 * CoordinatorLayout whose own interception step always returns false without calling the
 * superclass, so its attached Behaviors are never asked to intercept.
 */
package hx520.auction.ui.coordinatorlayout;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonTouchableCoordinatorLayout extends CoordinatorLayout
{
    /**
     * The only constructor is the two-argument form used by XML inflation.
     */
    public NonTouchableCoordinatorLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // Never intercepts, so touch events always reach the children.
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev)
    {
        return false;
    }
}
