// Stand-in for LoyalNativeSlider (com.hkm.slider), which is not served: one slide, an image loaded
// from a URL.
package com.hkm.slider.SliderTypes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class BaseSliderView {

    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    /** Told the size of the slide's image once it has loaded. */
    public interface ImageLoadListener {
        void onImageLoaded(BaseSliderView slide, int width, int height);
    }

    protected final Context mContext;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;
    private ImageLoadListener imageLoadListener;

    protected BaseSliderView(Context context) {
        this.mContext = context;
    }

    /** The image URL of this slide. */
    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    /** How the image fills the slide. */
    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    /**
     * A new view showing this slide; its image loads in the background.
     */
    public View getView() {
        final ImageView imageView = new ImageView(mContext);
        switch (scaleType) {
            case CenterCrop:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CenterInside:
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case FitCenterCrop:
            case Fit:
            default:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
        if (url != null) {
            Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                    if (imageLoadListener != null) {
                        imageLoadListener.onImageLoaded(BaseSliderView.this, resource.getWidth(), resource.getHeight());
                    }
                }
            });
        }
        return imageView;
    }
}
