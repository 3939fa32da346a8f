/*
 * Renders one order as a full-width cart row: text comes from cell helpers reading the order, the
 * product image loads from imageUrl, and the remove area gets the supplied click listener. equals
 * compares models by order identity and title, so rows for the same order count as unchanged.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.core.UXUtil;
import hx520.auction.core.cell;

public class CartItemModel extends EpoxyModelWithHolder<CartItemModel.ButtonHolder> {

    @EpoxyAttribute
    View.OnClickListener clickListener;
    @EpoxyAttribute
    String imageUrl;
    @EpoxyAttribute
    Context mContext;
    @EpoxyAttribute
    Order order;


    @Override
    protected int getDefaultLayout() {
        return R.layout.item_cart;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @SuppressWarnings("ConstantConditions") @Override
    public void bind(ButtonHolder holder) {
        // mContext and order must be set before bind; the helpers receive them directly.
        holder.count.setText(cell.quantityText(mContext, order));
        holder.totalprice.setText(cell.price(order));
        holder.maintitle.setText(cell.title(order));
        holder.typeofcopy.setText(cell.productTypeLabel(mContext, order));
        holder.materialtype.setText(cell.description(order));

        // Cleared on every bind so a reused row never shows leftover text.
        holder.special.setText("");
        // A null clickListener leaves the remove area with no listener.
        holder.del.setOnClickListener(clickListener);

        // With no URL nothing is loaded, and the icon view is cleared.
        if (imageUrl != null) {

            UXUtil.loadImage(imageUrl, holder.perchandise_icon, mContext);

        } else {
            holder.perchandise_icon.setImageDrawable(null);
        }


    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a CartItemModel.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CartItemModel that = (CartItemModel) o;
        // Order uuids compare null-safely, but stock uuid and title are called on this model's
        // order, so both must be non-null; e.g. the same uuid and stock with a different title
        // gives false.
        return (order.getOrder_uuid() != null ? order.getOrder_uuid().equals(that.order.getOrder_uuid()) : that.order.getOrder_uuid() == null)
                && order.getStock_uuid().equals(that.order.getStock_uuid()) && order.getTitle().equals(that.order.getTitle());


    }


    @Override
    protected ButtonHolder createNewHolder() {
        return new ButtonHolder();
    }

    /**
     * Holder whose fields CartItemModel$ButtonHolder_ViewBinding assigns from the ids annotated
     * here.
     */
    static class ButtonHolder extends BaseEpoxyHolder {

        @BindView(R.id.main_title)
        public TextView maintitle;

        @BindView(R.id.header_pcopy)
        public TextView typeofcopy;

        @BindView(R.id.material_type)
        public TextView materialtype;


        @BindView(R.id.f_count_item)
        public TextView count;

        @BindView(R.id.f_price)
        public TextView totalprice;

        @BindView(R.id.remove_item_area)
        public RelativeLayout del;

        @BindView(R.id.f_pricespecial)
        public TextView special;

        @BindView(R.id.perchandise_icon)
        public ImageView perchandise_icon;


    }
}
