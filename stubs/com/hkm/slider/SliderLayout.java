// Stand-in for LoyalNativeSlider (com.hkm.slider), which is not served: a swipeable slider of image
// slides with an optional page indicator; with auto-adjust on, the slider takes the height of the
// shown image (scaled to the slider's width) and reports it.
package com.hkm.slider;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hkm.slider.SliderTypes.BaseSliderView;
import com.hkm.slider.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    public interface OnImageLoadWithAdjustableHeight {
        /** The height the slider now needs; isSameSource when it is for the image reported last. */
        void onHeightAdjusted(int newHeight, boolean isSameSource);
    }

    private final ViewPagerEx pager;
    private final TextView indicator;
    private final List<BaseSliderView> slides = new ArrayList<>();
    private final List<int[]> loadedSizes = new ArrayList<>();
    private boolean autoAdjustHeight;
    private OnImageLoadWithAdjustableHeight heightListener;
    private String lastReportedUrl;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2f, 0f, 1f, Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new SlideAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                reportHeight(position);
            }
        });
    }

    /** Adds a listener for page changes. */
    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setAutoAdjustImageByHeight() {
        autoAdjustHeight = true;
    }

    public void setDisablePageIndicator() {
        indicator.setVisibility(View.GONE);
    }

    public void setOnImageLoadWithAdjustableHeightListener(OnImageLoadWithAdjustableHeight listener) {
        this.heightListener = listener;
    }

    /** Adds the slides. */
    public <T extends BaseSliderView> void addSlides(List<T> newSlides) {
        for (T slide : newSlides) {
            slides.add(slide);
            loadedSizes.add(null);
            slide.setImageLoadListener(new BaseSliderView.ImageLoadListener() {
                @Override
                public void onImageLoaded(BaseSliderView loaded, int width, int height) {
                    int index = slides.indexOf(loaded);
                    if (index >= 0) {
                        loadedSizes.set(index, new int[]{width, height});
                        if (index == pager.getCurrentItem()) {
                            reportHeight(index);
                        }
                    }
                }
            });
        }
        pager.getAdapter().notifyDataSetChanged();
        updateIndicator();
    }

    /** Shows the given slide without scrolling to it. */
    public void setCurrentPositionStatic(int position) {
        if (position >= 0 && position < slides.size()) {
            pager.setCurrentItem(position, false);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        indicator.setText(slides.isEmpty() ? "" : (pager.getCurrentItem() + 1) + " / " + slides.size());
    }

    private void reportHeight(int position) {
        if (!autoAdjustHeight || position < 0 || position >= slides.size()) {
            return;
        }
        int[] size = loadedSizes.get(position);
        if (size == null || size[0] <= 0) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = Math.round(width * (size[1] / (float) size[0]));
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
        String url = slides.get(position).getUrl();
        boolean sameSource = url != null && url.equals(lastReportedUrl);
        lastReportedUrl = url;
        if (heightListener != null) {
            heightListener.onHeightAdjusted(height, sameSource);
        }
    }

    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = slides.get(position).getView();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
