/*
 * Describes one full-width list cell with an icon, a caption and a clickable area, inflated from
 * item_addcc. bind copies the three attributes onto an AddCC holder whose views are found by id.
 */
package hx520.auction.content.ExpoxModel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;

public class AddCardAreaModel extends EpoxyModelWithHolder<AddCardAreaModel.AddCC> {

    @EpoxyAttribute
    String bottomText;

    @EpoxyAttribute Drawable customIcon;
    @EpoxyAttribute
    View.OnClickListener clickListener;


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }


    @Override
    public void bind(AddCC holder) {
        holder.full_icon.setImageDrawable(customIcon);


        // A null clickListener removes any handler left on the recycled view.
        holder.touch_area_add.setOnClickListener(clickListener);
        // A null caption clears any text the recycled view may still show.
        if (bottomText != null){
            holder.display_text_bottom.setText(bottomText);
        } else {
            holder.display_text_bottom.setText(null);
        }

    }


    @Override
    protected AddCC createNewHolder() {
        return new AddCC();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_addcc;
    }

    static class AddCC extends BaseEpoxyHolder {
        @BindView(R.id.full_icon) ImageView full_icon;
        @BindView(R.id.touch_area_add) RelativeLayout touch_area_add;
        @BindView(R.id.show_text) TextView display_text_bottom;
    }
}
