// Stand-in for LoyalNativeSlider (com.hkm.slider), which is not served: a slide whose height follows
// its image's proportions.
package com.hkm.slider.SliderTypes;

import android.content.Context;

public class AdjustableSlide extends BaseSliderView {

    public AdjustableSlide(Context context) {
        super(context);
    }
}
