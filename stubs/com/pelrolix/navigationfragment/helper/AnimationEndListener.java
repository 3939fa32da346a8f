// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// an Animation.AnimationListener whose users only implement onAnimationEnd.
package com.pelrolix.navigationfragment.helper;

import android.view.animation.Animation;

public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public abstract void onAnimationEnd(Animation animation);

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
