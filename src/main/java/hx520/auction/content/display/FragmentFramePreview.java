/*
 * Previews an image inside a drawn frame. The frame color, frame width and backdrop color come
 * from a bundle, and the image is loaded as a bitmap through UXUtil; the progress bar fades once
 * the image arrives. The bundle is the fragment arguments on first creation or the saved state
 * after recreation. onSaveInstanceState writes the last applied bundle back, so the same keys are
 * there on the next recreation.
 */
package hx520.auction.content.display;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mikhaellophes.frameImageView.T2D.FrameImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.core.UXUtil;

public class FragmentFramePreview extends Fragment
{

    public FragmentFramePreview()
    {

    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.inner_frameview,container,false);
    }
    private ProgressBar frame_loading;
    private FrameImageView frameImage;
    private View frameWall;
    /**
     * Last bundle given to applyFrameArgs; onSaveInstanceState copies it into the saved state.
     */
    private Bundle savedArgs;

    @Override public void onSaveInstanceState(Bundle outState)
    {
        // Nothing is copied until onViewCreated has applied a bundle.
        if(savedArgs!=null)
            outState.putAll(savedArgs);
        super.onSaveInstanceState(outState);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        frame_loading = (ProgressBar) view.findViewById(R.id.displayload);
        frameImage =   (FrameImageView) view.findViewById(R.id.displayframe);
        frameWall = view.findViewById(R.id.framewall);
        // Saved state wins over the arguments because onSaveInstanceState copied the applied keys
        // into it.
        if(savedInstanceState!=null)
            applyFrameArgs(savedInstanceState);
        else
            applyFrameArgs(getArguments());
    }

    private  int loadCount = 0;
    private boolean isLoaded=false;
    private void applyFrameArgs(Bundle b)
    {
        // Any exception while reading the keys, such as a color string that parseColor cannot
        // read, ends the method at that point. Later steps such as the image load then do not run.
        try
        {
            this.savedArgs = b;

            frameImage.setBorderColor(Color.parseColor(b.getString("image_meta.frame_color")));
            frameImage.setShadowRadius(b.getInt("image_meta.frame_width"));
            // The product is cast to int after multiplying. With frame_width 4 at density 2.75, the
            // border is 4 × 2.75 = 11 px. The shadow radius uses the raw value.
            frameImage.setBorderWidth((int) (b.getInt("image_meta.frame_width") * getResources().getDisplayMetrics().density));
            frameWall.setBackgroundColor(Color.parseColor(b.getString("image_meta.backdrop_color")));

            UXUtil.loadBitmap(b.getString("original_image"), getContext(), new SimpleTarget<Bitmap>()
            {
                @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                {
                    frameImage.setImageBitmap(resource);
                    // The bar is only faded through alpha and stays in the layout.
                    frame_loading.animate().alpha(0f);
                }

                @Override public void onLoadFailed(Exception e, Drawable errorDrawable)
                {
                    super.onLoadFailed(e, errorDrawable);
                }
            });
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }
    }
}
