/*
 * Shows one order as a full-width row. bind fills the title, quantity, price, product type and
 * description texts from the Order through cell helpers. It then clears the status text and loads
 * the product image from bitmapImageUrl through UXUtil. The context is passed to the quantity and
 * product type helpers and to the image load.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.core.UXUtil;
import hx520.auction.core.cell;

public class OrderHistoryModel extends EpoxyModelWithHolder<OrderHistoryModel.ViewrPlaceHo> {

    /**
     * order, mContext and bitmapImageUrl are set through the order, context and imageUrl setters
     * of OrderHistoryModel_.
     */
    @EpoxyAttribute
    Order order;
    @EpoxyAttribute
    Context mContext;
    @EpoxyAttribute
    String bitmapImageUrl;

    @Override protected int getDefaultLayout() {
        return R.layout.item_ordered;
    }

    /**
     * Takes every span, for example 2 of 2, so each order fills a whole grid line.
     */
    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override public void bind(OrderHistoryModel.ViewrPlaceHo holder) {
        holder.count.setText(cell.quantityText(mContext,order));
        holder.totalprice.setText(cell.price(order));
        holder.maintitle.setText(cell.title(order));
        holder.typeofcopy.setText(cell.productTypeLabel(mContext,order));
        holder.materialtype.setText(cell.description(order));
        // Set on every bind, so a recycled holder does not keep an earlier row's status text.
        holder.status_bar.setText("");
        // Without a URL no image is loaded, and the icon is cleared so a recycled holder
        // shows no earlier picture.
        if (bitmapImageUrl!=null){
            UXUtil.loadImage(bitmapImageUrl,holder.perchandise_icon ,mContext);
        } else {
            holder.perchandise_icon.setImageDrawable(null);
        }
    }

    @Override protected OrderHistoryModel.ViewrPlaceHo createNewHolder() {
        return new OrderHistoryModel.ViewrPlaceHo();
    }

    /**
     * These fields are filled by id by OrderHistoryModel$ViewrPlaceHo_ViewBinding and set to null
     * when it unbinds.
     */
    static class ViewrPlaceHo extends BaseEpoxyHolder {
        @BindView(R.id.main_title) public TextView maintitle;
        @BindView(R.id.header_pcopy) public TextView typeofcopy;
        @BindView(R.id.material_type) public TextView materialtype;
        @BindView(R.id.f_count_item) public TextView count;
        @BindView(R.id.f_price) public TextView totalprice;
        @BindView(R.id.f_status) public TextView status_bar;
        @BindView(R.id.perchandise_icon) public ImageView perchandise_icon;
    }
}
