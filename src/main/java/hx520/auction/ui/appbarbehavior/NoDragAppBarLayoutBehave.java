/*
 * An AppBarLayout behavior that refuses direct touch drags on the app bar itself. Both
 * constructors install the same callback, so this holds whether the behavior is created in code or
 * from layout attributes. Nested scrolling from content is still left to the base behavior.
 */
package hx520.auction.ui.appbarbehavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class NoDragAppBarLayoutBehave extends AppBarLayout.Behavior {

    public NoDragAppBarLayoutBehave() {
        super();
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    public NoDragAppBarLayoutBehave(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

}
