/*
 * Base for order screens that show one basemap. Once the view is created it gets the repositories
 * from a new API client, sets the basemap repository's id from the "display_single_basemapkey"
 * argument, and registers itself as that repository's LocalBasemap callback. reloadBasemap asks
 * the repository for its cached basemap. loadBasemapImage fetches the mid-size image with Glide,
 * and when the bitmap is ready, setupFrame computes an on-screen center and builds frameData, a
 * Bundle of the basemap's frame settings with the center and three parsed colors added. Helpers
 * for a spinning loading indicator and for fading out content are also provided.
 */
package hx520.auction.content.sharings;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.FrameData;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.brasavel.callbacks.ObjectCallback;
import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;

public abstract class order_base extends NavigationFragment implements ObjectCallback<LocalBasemap> {

    protected OrderRepo orderRepo;
    protected GalleriaB16 galleria;
    protected MetaWordRespository metaWordRepo;
    protected BasemapRepository basemapRepo;
    protected Bundle frameData;
    /**
     * Shared with subclasses; setupFrame sets it and writes it into frameData as image_meta.x and
     * image_meta.y.
     */
    protected PointF center = new PointF();
    /**
     * A reused buffer that getRealSize fills on each setupFrame call.
     */
    private Point displaySize = new Point();


    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repositories are created here, so reloadBasemap or any other repository use before
        // onViewCreated finds them null.
        initData();
    }

    protected final void startLoadingAnimation(@Nullable ImageView animatedImageview,
                                               @Nullable TextView caption) {
        // Both views are required; if either one is null, nothing animates and the caption is left
        // unchanged.
        if (animatedImageview != null && caption != null) {

            // The rotation goes from 360 to 0 degrees about the view's own center, so it turns
            // counter-clockwise. With 5000 ms duration, linear interpolation and infinite repeats,
            // it makes one full turn every five seconds at constant speed.
            RotateAnimation rotate = new RotateAnimation(
                    360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(5000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            animatedImageview.startAnimation(rotate);

            // The font is loaded from assets again on every call.
            Typeface at = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/aaargh-webfont.ttf");
            caption.setText(getString(R.string.app_loading));
            caption.setTypeface(at);
        }
    }

    protected final void fadeOutView(final RelativeLayout content) {
        if (content != null) {
            // The view is set to GONE only after the fade ends, so from then on it takes no layout
            // space; its alpha stays at 0.
            content.animate().alpha(0.0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    content.setVisibility(View.GONE);
                }
            });
        }


    }

    protected void onDismiss() {
        dismissFragment();
    }

    protected void onSetupComplete() {
        // * Stub, left for subclasses to override
    }

    private void initData() {
        galleria = AppInstance.createApiClient();
        basemapRepo = galleria.getBasemapRepository();
        metaWordRepo = galleria.getMetaWordRepository();
        orderRepo = galleria.getOrderRepo();
        // getArguments() must be non-null here; if the key is missing, null is passed as the
        // repository id.
        String token = getArguments().getString("display_single_basemapkey");
        basemapRepo.setId(token);
        basemapRepo.setLocalBasemapCallback(this);
    }

    protected final void reloadBasemap() {
        basemapRepo.loadCachedBasemap();
    }

    protected final void loadBasemapImage(final LocalBasemap basemap) {
        // Glide is tied to this fragment's lifecycle. The bitmap is shown without an animation,
        // and the downloaded source is cached on disk, so a reload reuses it.
        Glide.with(this)
                .load(basemap.getImage_mid_url())
                .asBitmap().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap glideArt, GlideAnimation<? super Bitmap> glideAnimation) {
                        // setupFrame is called only when the bitmap is ready; if the request
                        // fails, this target does nothing.
                        setupFrame(basemap, glideArt);
                    }
                });
    }

    /**
     * A missing entry falls back to black. A present string goes through Color.parseColor, which
     * throws IllegalArgumentException for text it does not recognise.
     */
    private int readColor(String param, Bundle localFrame) {
        String colorStr = localFrame.getString(param);
        if (colorStr == null) {
            return Color.BLACK;
        } else {
            return Color.parseColor(colorStr);
        }
    }

    protected void setupFrame(LocalBasemap basemap, Bitmap artwork) {
        // getRealSize includes system decorations such as the navigation bar, so the center is
        // measured on the full physical screen.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        float trueCenterX = displaySize.x / 2f;
        // On a 1080x1920 screen, x = 540 and y = 960 - 441.6 = 518.4, which puts the center 23% of
        // the screen height above the middle.
        float trueCenterY = displaySize.y / 2f - displaySize.y * 0.23f;

        center.set(trueCenterX, trueCenterY);


        // Each color key is read as a string from the Bundle that FrameData builds and is then
        // overwritten in place with the parsed int. After this step those keys hold ints, not
        // strings.
        frameData = FrameData.toBundle(basemap);
        frameData.putFloat("image_meta.x", center.x);
        frameData.putFloat("image_meta.y", center.y);
        frameData.putInt("image_meta.frame_spc_color", readColor("image_meta.frame_spc_color", frameData));
        frameData.putInt("image_meta.backdrop_color", readColor("image_meta.backdrop_color", frameData));
        frameData.putInt("image_meta.frame_color", readColor("image_meta.frame_color", frameData));
    }

}
