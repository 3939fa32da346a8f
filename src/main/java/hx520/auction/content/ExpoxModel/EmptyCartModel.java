package hx520.auction.content.ExpoxModel;

import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;

/**
 * A full-width placeholder row with a message, an optional icon and an optional action button.
 */
public class EmptyCartModel extends EpoxyModelWithHolder<EmptyCartModel.EmptyHolder> {

    @EpoxyAttribute
    Drawable buttonIcon;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @StringRes
    @EpoxyAttribute
    int emptyText;

    @EpoxyAttribute
    Drawable displayIcon;

    @EpoxyAttribute
    boolean fullSpan;

    @Override protected int getDefaultLayout() {
        return R.layout.empty_comment;
    }

    /**
     * With fullSpan the row takes every span and fills the whole width in a grid.
     */
    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return fullSpan ? totalSpanCount : 1;
    }

    @Override public void bind(EmptyHolder holder) {
        // emptyText is a string resource id. The default 0 is not a valid resource and cannot be
        // shown.
        holder.mdisplay.setText(emptyText);
        // A null drawable leaves the view as the layout or an earlier bind of a recycled holder
        // left it. A null listener clears an earlier bind's.
        if (displayIcon != null) {
            holder.micon.setImageDrawable(displayIcon);
        }
        if (buttonIcon != null) {
            holder.button.setImageDrawable(buttonIcon);
        }
        holder.button.setOnClickListener(clickListener);
    }

    @Override protected EmptyHolder createNewHolder() {
        return new EmptyHolder();
    }

    static class EmptyHolder extends BaseEpoxyHolder {
        @BindView(R.id.emptyviewfielddisplay) TextView mdisplay;
        @BindView(R.id.emptyicondisplay) ImageView micon;
        @BindView(R.id.emptyactionbutton) FloatingActionButton button;
    }


}
