/*
 * Shows a framed image card in an Epoxy list. bind paints the card background, sets the click
 * listener and starts a bitmap load through UXUtil for the URL stored under original_small_image
 * in extras. Holders are recycled, so each bind gives its holder a fresh token. The loaded bitmap
 * is applied only while the holder still carries that token.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.core.UXUtil;

public class ClipImageModel  extends EpoxyModelWithHolder<ClipImageModel.DemoImageModel>  {

    @EpoxyAttribute
    View.OnClickListener clickListener;
    @ColorInt  @EpoxyAttribute
    int color;
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    Bundle extras;

    public ClipImageModel() {

    }

    @Override protected int getDefaultLayout() {
        return R.layout.epx_framedimage;
    }

    @Override public void bind(final DemoImageModel holder) {
        holder.card.setBackgroundColor(color);
        holder.button.setOnClickListener(clickListener);
        // A new object is made on every bind. The identity comparison in the callback tells
        // whether this bind is still the holder's latest.
        final Object loadToken = new Object();
        holder.loadToken = loadToken;
        UXUtil.loadBitmap(extras.getString("original_small_image"), this.context, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Example: the holder is bound for row A, then recycled for row B before A's
                // bitmap arrives. The holder now holds B's token, so A's bitmap is dropped.
                if (holder.loadToken == loadToken) {
                    holder.button.setImageBitmap(bitmap);
                }
                 }
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
            }
        });
    }

    @Override protected DemoImageModel createNewHolder() {
        return new DemoImageModel();
    }

    /**
     * card and button are filled by id through DemoImageModel_ViewBinding. loadToken is set only
     * by bind.
     */
    static class DemoImageModel extends BaseEpoxyHolder {
        @BindView(R.id.cardbackground) CardView card;
        @BindView(R.id.place_image) ImageView button;
        Object loadToken;
    }

}
