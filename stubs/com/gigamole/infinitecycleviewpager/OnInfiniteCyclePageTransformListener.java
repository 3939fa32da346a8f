// Stand-in for InfiniteCycleViewPager (com.gigamole.infinitecycleviewpager), which is not served:
// told before and after each page is transformed for its scroll position.
package com.gigamole.infinitecycleviewpager;

import android.view.View;

public interface OnInfiniteCyclePageTransformListener {
    void onPreTransform(View page, float position);

    void onPostTransform(View page, float position);
}
