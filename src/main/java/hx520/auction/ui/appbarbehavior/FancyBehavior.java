/*
 * A CoordinatorLayout behavior with no overrides, so it acts like the base Behavior. The
 * two-argument constructor lets layout attributes create it.
 */
package hx520.auction.ui.appbarbehavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class FancyBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public FancyBehavior() {
        super();
    }

    public FancyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
