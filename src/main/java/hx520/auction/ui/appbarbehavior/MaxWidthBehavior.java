/*
 * Caps a child's measured width inside a CoordinatorLayout at a size read from layout attributes.
 * When the parent offers more width than that, or no limit at all, the parent measures the child
 * with an at-most spec of that size. Otherwise measurement is left to CoordinatorLayout as usual.
 */
package hx520.auction.ui.appbarbehavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zyntauri.gogallery.R;

/*
 * MaxWidthBehavior measures the view so that it is not wider than the
 * specified mMaxWidth.
 */
public class MaxWidthBehavior<V extends ViewGroup> extends CoordinatorLayout.Behavior {
    /**
     * Maximum width in pixels. It is 0 when the attribute is missing, and 0 turns the cap off.
     */
    private int mMaxWidth;
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The cast to V is not checked at runtime because of type erasure.
        return measureWithMaxWidth(parent, (V)child, parentWidthMeasureSpec,
                widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    public MaxWidthBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthBehavior_Params);
        mMaxWidth = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public boolean measureWithMaxWidth(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (mMaxWidth > 0) {
            final int maxWidthMeasureSpec;
            int specModeWidth = View.MeasureSpec.getMode(parentWidthMeasureSpec);
            int specWidthSize = View.MeasureSpec.getSize(parentWidthMeasureSpec);
            // With a cap of 600 and an exact parent width of 1080, the child gets at most 600.
            // With a parent width of 400 the method returns false and the parent measures as
            // usual. The height spec is always passed through unchanged.
            if (specModeWidth == View.MeasureSpec.UNSPECIFIED || specWidthSize > mMaxWidth) {
                maxWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxWidth, View.MeasureSpec.AT_MOST);
                parent.onMeasureChild(child, maxWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
                // Returning true tells CoordinatorLayout the child is already measured, so it
                // skips its own measurement.
                return true;
            }
        }
        return false;
    }
}
