package hx520.auction.ui.toolbar.V5;

import android.support.annotation.AnimRes;

/**
 * The enter and exit animations of the toolbar's logo and title.
 */
public enum animaionset {
    slideLogo(android.R.anim.slide_in_left, android.R.anim.slide_out_right),
    slideText(android.R.anim.fade_in, android.R.anim.fade_out);

    @AnimRes
    private final int inAnimation;
    @AnimRes
    private final int outAnimation;

    animaionset(@AnimRes int inAnimation, @AnimRes int outAnimation) {
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }

    @AnimRes
    public int getInAnimation() {
        return inAnimation;
    }

    @AnimRes
    public int getOutAnimation() {
        return outAnimation;
    }
}
