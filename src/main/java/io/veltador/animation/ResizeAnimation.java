package io.veltador.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Base ResizeAnimation to support animation on height or width or both.
 */
public class ResizeAnimation extends Animation {

    private int startHeight;
    private int heightDelta;
    private int startWidth;
    private int widthDelta;
    private View view;

    /**
     * Custom animation that resizes the given view.
     *
     * @param view The view to resize.
     */
    public ResizeAnimation(View view) {
        this.view = view;
    }

    /**
     * Set the width bounds to be interpolated between the two given values.
     *
     * @param startWidth The bound to interpolate from.
     * @param endWidth The bound to interpolate to.
     */
    public void setWidthBounds(int startWidth, int endWidth) {
        this.startWidth = startWidth;
        // Negative when shrinking. For example, 200 to 100 gives -100.
        this.widthDelta = endWidth - this.startWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A start value of 0 means this dimension is not touched.
        if (startHeight != 0) {
            // Both branches give start + delta * time. For example, 200 to 100 gives 150 at time
            // 0.5.
            if (heightDelta > 0)
                view.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
            else
                view.getLayoutParams().height = (int) (startHeight - Math.abs(heightDelta) * interpolatedTime);
        }

        if (startWidth != 0) {
            if (widthDelta > 0)
                view.getLayoutParams().width = (int) (startWidth + widthDelta * interpolatedTime);
            else
                view.getLayoutParams().width = (int) (startWidth - Math.abs(widthDelta) * interpolatedTime);
        }

        // Needed on every frame so the changed layout params take effect.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the view's bounds change while this runs.
        return true;
    }
}
