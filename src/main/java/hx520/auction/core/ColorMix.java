/*
 * Animates a color from one ARGB value to another over 1.5 seconds and formats colors as hex
 * strings. animateColor passes each intermediate value to the caller's update listener and
 * notifies a ColorEnder when the animation finishes. ColorEnder reports the color stored through
 * setEndColor, not the animator's last value, so callers must set it first; it defaults to -1.
 */
package hx520.auction.core;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

public final class ColorMix {

    public static String toHexColor(int color) {
        // The mask drops the alpha byte, so 0x80FF0000 formats as "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static void animateColor(int from, int to, ColorEnder ender,
                                    ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator va = new ValueAnimator();
        va.setIntValues(from, to);
        // ArgbEvaluator interpolates each channel on its own instead of stepping through the raw
        // packed integer.
        va.setEvaluator(new ArgbEvaluator());
        va.addUpdateListener(listener);
        va.addListener(ender);
        va.setDuration(1500);
        va.start();
    }

    public static abstract class ColorEnder implements Animator.AnimatorListener {

        private int endColor = -1;

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }

        public int getEndColor() {
            return endColor;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Android's ValueAnimator also calls onAnimationEnd after a cancel, so onColorEnd runs
            // in that case too.
            onColorEnd(endColor);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        public abstract void onColorEnd(int endColor);
    }

}
