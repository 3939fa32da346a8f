// Stand-in for FlippableStackView (com.bartoszlipinski.flippablestackview), which is not served: a
// ViewPager whose pages are shown as a stack of cards (StackPageTransformer), the current one in front.
package com.bartoszlipinski.flippablestackview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class FlippableStackView extends ViewPager {

    public FlippableStackView(Context context) {
        super(context);
    }

    public FlippableStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows numberOfStacked pages behind the current one, stacked along the given orientation. */
    public void initStack(int numberOfStacked, StackPageTransformer.Orientation orientation) {
        setOffscreenPageLimit(Math.max(1, numberOfStacked));
        // reverse drawing order: the current page is drawn last, on top of the stack
        setPageTransformer(true, new StackPageTransformer(numberOfStacked, orientation));
    }
}
