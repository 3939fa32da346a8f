// Stand-in for FlippableStackView (com.bartoszlipinski.flippablestackview), which is not served: lays
// the pages of a ViewPager out as a stack: the current page in front at full size, up to
// numberOfStacked next pages behind it, each smaller and shifted along the stack's orientation so
// its edge shows; the front page swipes away sideways and fades.
package com.bartoszlipinski.flippablestackview;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bartoszlipinski.flippablestackview.utilities.ValueInterpolator;

public class StackPageTransformer implements ViewPager.PageTransformer {

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /** Share of the page size by which each stacked page peeks out behind the one before it. */
    private static final float PEEK = 0.04f;

    private final int numberOfStacked;
    private final Orientation orientation;
    private final ValueInterpolator scaleInterpolator;

    public StackPageTransformer(int numberOfStacked, Orientation orientation) {
        this.numberOfStacked = Math.max(1, numberOfStacked);
        this.orientation = orientation;
        // the front page at full size, the last stacked one at 80%
        scaleInterpolator = new ValueInterpolator(0, this.numberOfStacked, 1f, 0.8f);
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > numberOfStacked) {
            page.setAlpha(0f);
            return;
        }
        if (position <= 0f) {
            // the front page, moving away: the pager's own offset slides it out
            page.setAlpha(1f + position);
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            return;
        }
        float scale = scaleInterpolator.interpolate(position);
        page.setAlpha(1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // cancel the pager's sideways offset, so the page sits behind the front one
        float back = -page.getWidth() * position;
        if (orientation == Orientation.VERTICAL) {
            page.setTranslationX(back);
            page.setTranslationY(-page.getHeight() * (1f - scale) / 2f - page.getHeight() * PEEK * position);
        } else {
            page.setTranslationX(back + page.getWidth() * ((1f - scale) / 2f + PEEK * position));
            page.setTranslationY(0f);
        }
    }
}
