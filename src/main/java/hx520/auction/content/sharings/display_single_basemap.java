/*
 * Fragment that shows one basemap, loaded by the key in the fragment arguments. onViewCreated asks
 * BasemapRepository for it, and the repository answers through onSuccess or onError. A basemap
 * with zoom levels is drawn as tiles in a TileView, one detail level per Scale, and each tile
 * bitmap is fetched through Glide. A basemap without zoom levels is downloaded whole into a
 * SubsamplingScaleImageView. During that download, a Glide progress listener posts progress to
 * RxBus under the tag publishingloading, and pubEvent receives it on the main thread to fill the
 * progress circle.
 */
package hx520.auction.content.sharings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.model.mapping.Scale;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brasavel.callbacks.ObjectCallback;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.qozix.tileview.TileView;
import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.tiles.Tile;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.dataProcess;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.main.ArgBundles;
import hx520.auction.service.glidemodule.GlideProgressListener;
import hx520.auction.service.glidemodule.ProgressListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import xyz.hanks.library.SmallBang;

public abstract class display_single_basemap extends NavigationFragment implements ObjectCallback {


    protected SmallBang smallBang;
    /**
     * This and the three views below are assigned by ButterKnife in onCreateView and set to null
     * by unbind in onDestroyView, which is why later callbacks check them for null.
     */
    @BindView(R.id.lylib_ui_loading_circle) CircleProgressBar mProgressCircle;

    @BindView(R.id.canvas_panel) TileView canvasTileView;
    @BindView(R.id.canvas_background) ImageView canvasBackground;
    @BindView(R.id.canvas_center) SubsamplingScaleImageView canvasSubSample;
    private Unbinder unbinder; private GalleriaB16 appComponent;
    private BasemapRepository basemapRepository;


    /**
     * Registered with GlideProgressListener only while the whole-image download in loadFullImage
     * runs; it is removed again on success or on failure.
     */
    final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long expectedLength, boolean isRealResponseReady) {
            publishProgress(bytesRead, expectedLength, isRealResponseReady);
        }
    };

    @Override
    public void onSuccess(Object o) {

        // The cast assumes the repository delivers a Basemap to this callback.
        showBasemap((Basemap)o);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.basemap_single, null, false);
        smallBang = SmallBang.attach2Window(getActivity());
        // The bound fields stay usable until onDestroyView calls unbinder.unbind().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appComponent = AppInstance.createApiClient();
        basemapRepository = appComponent.getBasemapRepository();
        // The basemap key from the arguments is set on the repository before loadBasemap is
        // called.
        basemapRepository.setId(ArgBundles.getBasemapKey(getArguments()));
        basemapRepository.loadBasemap(this);
    }


    /**
     * Fades the circle to transparent, then sets it to GONE. Unlike hideProgressCircle, the end
     * action does not check for null; it is called right after renderTiles on the tiled path.
     */
    protected void hideProgress(){

        mProgressCircle.animate().alpha(0.f).withEndAction(new Runnable() {
            @Override
            public void run() {
                mProgressCircle.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onViewCreated created the repository.
        if(basemapRepository!=null) basemapRepository.cancelAll();
    }


    public final TileView getTileView() { return canvasTileView;}

    @Override
    public void onPause() {
        super.onPause();;
        // Registering in onResume and unregistering here means pubEvent only gets progress events
        // while the fragment is resumed.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(this);
    }


    /**
     * Adds one TileView detail level per Scale, using its scale, the tile URL template from
     * getTileUrl, and the four bounds from getTileBounds. The last entry alone also sets the
     * original size from the spans of its bounds. For example, bounds {0, 4096, 0, 3072} give 4096
     * by 3072, passed along with that entry's own width, height and scale.
     */
    private void renderTiles(Basemap b){

        final TileView tileView = getTileView();
        Iterator<Scale> iterator = b.zoomLevels.iterator();
        while(iterator.hasNext()){
            Scale entry = iterator.next();
            float s = entry.scale;
            int tileBounds[] = BasemapRepository.getTileBounds(entry);
            tileView.addDetailLevel(s, BasemapRepository.getTileUrl(b,entry), tileBounds[0], tileBounds[1], tileBounds[2], tileBounds[3]);
            if(!iterator.hasNext()){
                tileView.setOriginalSizeAndOffset(
                        tileBounds[1] - tileBounds[0],
                        tileBounds[3] - tileBounds[2],
                        entry.width,
                        entry.height,
                        tileBounds[0],
                        tileBounds[1],
                        entry.scale);
            }
        }

        tileView.setMarkerAnchorPoints(-0.5f, -0.5f);


        // Subclasses get the basemap after the detail levels and marker anchors are set, but
        // before the bitmap provider, background and scale are configured.
        onBasemapReady(b);

        tileView.setTransitionsEnabled(true);
        tileView.setShouldRecycleBitmaps(false);
        tileView.setShouldRenderWhilePanning(true);
        tileView.setShouldScaleToFit(true);

        tileView.setBitmapProvider(new BitmapProvider() {
            @Override
            public Bitmap getBitmap(Tile tile, Context context) {
                Bitmap bmp = null;
                // Tile data must be a format string. It is filled with tile.getColumn() and the tile row;
                // any other data type gives no bitmap.
                if(tile.getData() instanceof String) {
                    String s = String.format((String)tile.getData(), tile.getColumn(), tile.getRow());
                    try {
                        Context c = getContext();
                        if(c==null) return null;

                        // get() blocks the calling thread until Glide has loaded the bitmap or
                        // failed.
                        bmp = Glide.with(c)
                                .load(ComSetup.createImageUrl(s))
                                .asBitmap()
                                .dontTransform()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into(-1,-1)
                                .get();

                    } catch (InterruptedException e) {
                        Log.d("printtag", "stuck from InterruptedException get" + s);
                        bmp = null;
                    } catch (ExecutionException e) {
                        Log.d("printtag", "stuck from ExecutionException get" + s);
                        bmp = null;
                    }catch (Exception e){
                        Log.d("printtag", "stuck from ExecutionException get" + e.toString());
                        bmp = null;
                    }
                }

                return bmp;
            }
        });

        tileView.setBackgroundColor(0xffE7E7E7);
        // Zoom is limited to the range 0 to 6 and starts at 0.3.
        tileView.setScaleLimits(0, 6);
        tileView.setScale(0.3f);
        // Bounds from 0 to 1 make coordinates relative, so centerOn(0.5, 0.5) targets the middle
        // of the map.
        tileView.defineBounds(0, 0, 1, 1);
        this.centerOn(0.5, 0.5);

    }



    protected abstract void onBasemapReady(Basemap b);

    @Override
    public void onError(Throwable error, int num) {
        Log.d("error", String.valueOf(error));
        // The circle may already be unbound if the error arrives after onDestroyView.
        if (mProgressCircle != null) hideProgressCircle();

    };



    @Subscribe(
            tags = {
                    @Tag("publishingloading")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void pubEvent(HashMap<Integer, Object> data) {
        long v = (long) data.get(0);
        long t = (long) data.get(1);
        boolean e = (boolean) data.get(2);
        if (mProgressCircle != null && t > 0) mProgressCircle.setProgress((int) (v * 100 / t));
    }

    /**
     * A null canvasBackground means the view is already unbound, so the activity is closed instead
     * of drawing.
     */
    public void showBasemap(Basemap basemap){
        if(canvasBackground==null) {
            getActivity().finish();
            return;
        }

        // The background image is loaded first, in both the tiled and the whole-image case.
        dataProcess.loadImage(basemap, getActivity(), canvasBackground );

        // Any zoom level means tiled rendering, and the single-image view is hidden. Otherwise the
        // tile view is hidden and the whole image is downloaded.
        if(basemap.zoomLevels.size()>0){
            renderTiles(basemap);

            canvasSubSample.setVisibility(View.GONE);
            hideProgress();

        }else{
            canvasTileView.setVisibility(View.GONE);
            loadFullImage(basemap);
        }

    }
    public final void centerOn(final double x, final double y) {
        // Posting defers the scroll until the view has been laid out. The inner null check covers
        // a view unbound before the runnable runs.
        getTileView().post(new Runnable() {
            @Override
            public void run() {
                if (getTileView() != null) {
                    getTileView().scrollToAndCenter(x, y);
                }
            }
        });
    }
    /**
     * Keys 0, 1 and 2 are filled in this order, and pubEvent reads them back by these keys.
     */
    private void publishProgress(long bytesRead, long expectedLength, boolean isRealResponseReady) {
        HashMap<Integer, Object> p = new HashMap<>();

        int w = 0;
        p.put(w, bytesRead); w++;
        p.put(w, expectedLength); w++;
        p.put(w, isRealResponseReady); w++;

        RxBus.get().post("publishingloading", p);
    }

    private void hideProgressCircle() {
        // first remove progress circle bar
        mProgressCircle.animate().alpha(0.f).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Unlike hideProgress, the end action checks for null, because the view may be
                // unbound when the animation ends.
                if (mProgressCircle != null) {
                    mProgressCircle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadFullImage(Basemap b){

        // A null view means the fragment view is gone, so the activity is closed.
        if(canvasSubSample==null) {
            getActivity().finish();
            return;
        }

        if (mProgressCircle != null) {
            mProgressCircle.setMax(100);
            mProgressCircle.setColorSchemeResources(android.R.color.holo_red_light);
            mProgressCircle.setCircleBackgroundEnabled(false);
        }

        // The listener must be added before the request starts so the first progress reports reach
        // it.
        GlideProgressListener.addListener(progressListener);

        Glide.with(getContext())
                .load(ComSetup.createImageUrl(BasemapRepository.getOriginalImageUrl(b)))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {


                        // The listener is removed first, so no more progress is posted once the
                        // bitmap has arrived.
                        GlideProgressListener.removeListener(progressListener);
                        if(canvasSubSample!=null) {
                            canvasSubSample.setPanEnabled(true);
                            canvasSubSample.setZoomEnabled(true);
                            canvasSubSample.setDoubleTapZoomDuration(300);
                            canvasSubSample.setImage(ImageSource.bitmap(resource));
                            hideProgressCircle();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        Log.d("onLoadFailed",e.toString());
                        GlideProgressListener.removeListener(progressListener);
                    }
                });
    }
}
