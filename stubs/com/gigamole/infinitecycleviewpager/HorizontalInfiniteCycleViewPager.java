// Stand-in for InfiniteCycleViewPager (com.gigamole.infinitecycleviewpager), which is not served: a
// horizontal ViewPager that shows its pages as a carousel (the side pages shrink and fade) and
// reports each page transform to its listener. Paging uses the adapter's own positions; the smooth
// page scroll uses the given interpolator.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private static final float MIN_SCALE = 0.55f;
    private static final float MIN_ALPHA = 0.5f;

    private OnInfiniteCyclePageTransformListener transformListener;

    public HorizontalInfiniteCycleViewPager(Context context) {
        this(context, null);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (transformListener != null) {
                    transformListener.onPreTransform(page, position);
                }
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - MIN_SCALE) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
                if (transformListener != null) {
                    transformListener.onPostTransform(page, position);
                }
            }
        });
    }

    public void setOnInfiniteCyclePageTransformListener(OnInfiniteCyclePageTransformListener listener) {
        transformListener = listener;
    }

    /** The interpolator of the smooth scroll between pages. */
    public void setInterpolator(Interpolator interpolator) {
        // ViewPager keeps its Scroller in a private field; a Scroller with this interpolator replaces it.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), interpolator));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
