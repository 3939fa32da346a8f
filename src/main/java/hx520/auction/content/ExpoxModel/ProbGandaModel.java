package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.core.UXUtil;

/**
 * A full-width front-page feature card (one entry of the configuration's front page), shown in the
 * artwork tile layout: the image, the name as top title and the subtitle as article title. Only a
 * clickable card takes taps.
 */
public class ProbGandaModel extends EpoxyModelWithHolder<ProbGandaModel.FeatureHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String description;
    @EpoxyAttribute
    View.OnClickListener clickListener;
    @EpoxyAttribute
    String imageUrl;
    @EpoxyAttribute
    boolean clickable;

    @Override protected int getDefaultLayout() {
        return R.layout.item_hoxly;
    }

    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override public void bind(FeatureHolder holder) {
        holder.title.setText(title);
        holder.subtitle.setText(description);
        // Without a URL no image is loaded, and the image and any pending load are cleared so a
        // recycled holder shows no earlier picture.
        if (imageUrl != null) {
            UXUtil.loadImage(imageUrl, holder.image, context);
        } else {
            Glide.clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(clickable ? clickListener : null);
        holder.itemView.setClickable(clickable);
    }

    @Override protected FeatureHolder createNewHolder() {
        return new FeatureHolder();
    }

    static class FeatureHolder extends BaseEpoxyHolder {
        View itemView;
        @BindView(R.id.ls_ft_image) public ImageView image;
        @BindView(R.id.ls_title_top) public TextView title;
        @BindView(R.id.ls_title_article) public TextView subtitle;

        @Override protected void bindView(View itemView) {
            super.bindView(itemView);
            this.itemView = itemView;
        }
    }
}
