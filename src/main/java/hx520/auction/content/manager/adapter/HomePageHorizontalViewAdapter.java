/*
 * Pages a live Realm query of basemaps in a ViewPager, one inflated frame view per result. The
 * constructor registers a change listener on the results that calls notifyDataSetChanged, and
 * because getItemPosition returns POSITION_NONE every page is rebuilt after each change.
 * instantiateItem turns a basemap into a Bundle through FrameData.toBundle, inflates and adds the
 * page view, and bindItem fills it. bindItem rewrites the color and size entries as typed values,
 * then loads the small image asynchronously. Once the image is ready, it shows the image, fades
 * the spinner and makes a tap post the basemap id on the RxBus "select_item" topic.
 */
package hx520.auction.content.manager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenlator.loopbackdataclip.Repos.FrameData;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.hwangjr.rxbus.RxBus;
import com.zyntauri.gogallery.R;

import hx520.auction.core.UXUtil;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Shows basemaps horizontally.
 */

public class HomePageHorizontalViewAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private boolean loopWrap;

    private ViewPager mViewPager;

    /**
     * Registered on basemaps in the constructor; its onChange refreshes the pager whenever the
     * Realm results change.
     */
    protected final RealmChangeListener listener;

    private RealmResults<LocalBasemap> basemaps;

    /**
     * data must be non-null because a listener is added to it at once, and Realm only accepts
     * change listeners on a thread with a Looper, such as the main thread.
     */
    public HomePageHorizontalViewAdapter(Context mContext,  boolean looper ,RealmResults<LocalBasemap> data){

        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.loopWrap = looper;

        listener = new RealmChangeListener<RealmResults<LocalBasemap>>() {
            @Override
            public void onChange(RealmResults<LocalBasemap> element) {
                HomePageHorizontalViewAdapter.this.notifyDataSetChanged();
            }
        };

        basemaps = data;
        basemaps.addChangeListener(listener);

    }

    public void attachViewPager(ViewPager viewPager){
        this.mViewPager = viewPager;
        // Asks for position getCount(), one past the last index; ViewPager clamps it, so with 5
        // basemaps it smooth-scrolls to page 4.
        this.mViewPager.setCurrentItem(getCount(),true);
    }

    @Override
    public int getCount() {
        // Tracks the live results, so the page count follows Realm updates without any copying.
        final int pages =  basemaps.size();
        return pages;

    }

    // forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Parses the color stored under the
     * given key, black when missing.
     * **/
    private int getColor(String kay, Bundle bundle){
        // Only a missing key falls back to black; a present but malformed value such as "red1"
        // makes Color.parseColor throw.
        String value = bundle.getString(kay);
        if (value == null) return  Color.BLACK;
        return Color.parseColor(value);
    }
    /**
     * Filled by ButterKnife.bind on every bindItem call, so these fields always point at the most
     * recently bound page.
     */
    @BindView(R.id.displaytitle) TextView mTextView;
    @BindView(R.id.displayload) ProgressBar frame_loading;
    @BindView(R.id.displayframe) ImageView frameImageView;

    private void bindItem(View v, final Bundle bundle){
        ButterKnife.bind(this,v);
        // Copied into final locals so the async image callback updates this page's views even
        // after a later bindItem rebinds the fields to another page.
        final ImageView pageImageView = frameImageView;
        final ProgressBar pageLoading = frame_loading;

        // Replaces each string color under the same key with its parsed int. For example,
        // "#FFFFFF" becomes -1. Each bundle comes fresh from FrameData.toBundle, so the conversion
        // runs once per bundle.
        bundle.putInt("image_meta.frame_spc_color", getColor("image_meta.frame_spc_color", bundle));
        bundle.putInt("image_meta.backdrop_color",getColor("image_meta.backdrop_color",bundle));
        bundle.putInt("image_meta.frame_color",getColor("image_meta.frame_color",bundle));
        // Int sizes are stored back as floats under the same key, so a missing frame width becomes
        // 5.0f.
        bundle.putFloat("image_meta.frame_width", bundle.getInt("image_meta.frame_width",5));
        bundle.putFloat("image_meta.frame_spc",bundle.getInt("image_meta.frame_spc",5));
        bundle.putFloat("image_meta.scale",1.2f);

        UXUtil.loadBitmap(bundle.getString("original_small_image"), this.mContext, new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                pageImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       RxBus.get().post("select_item", bundle.getString("id_image_basemap"));
                    }
                });

                pageImageView.setImageBitmap(resource);
                // Only the alpha is animated to 0; the spinner stays in the layout, and if loading
                // fails it keeps showing.
                pageLoading.animate().alpha(0f);

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On failure no click listener is attached, so tapping the page posts nothing.
                super.onLoadFailed(e, errorDrawable);

            }

        });


    }

    /**
     * Builds a new bundle from the raw record, so the color is still a string here. Any exception,
     * whether from a bad position, a missing key or an unparsable color, yields TRANSPARENT.
     */
    public final int getBackdropColor(int pos){
        try {
            LocalBasemap item = basemaps.get(pos);
            Bundle data= FrameData.toBundle(item);
            String value = data.getString("image_meta.backdrop_color");
            return Color.parseColor(value);
        }catch (Exception e){
            return Color.TRANSPARENT;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LocalBasemap item = basemaps.get(position);
        Bundle data= FrameData.toBundle(item);

        // Inflated without a parent and added explicitly; the view itself is returned as the page
        // key that isViewFromObject matches.
        final View view = this.mLayoutInflater.inflate(R.layout.inner_frameview,null,false);
        container.addView(view);
        bindItem(view, data);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);

    }

}
