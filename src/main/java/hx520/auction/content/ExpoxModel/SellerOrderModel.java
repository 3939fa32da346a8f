/*
 * Epoxy model that draws one order row in a seller's order list. The caller sets order, title,
 * imageUrl and the context as Epoxy attributes. Epoxy then creates the holder, whose views the
 * generated binding fills, and calls bind. Bind writes the order's quantity, price, product type
 * and description through cell helpers and loads the icon through UXUtil.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zenlator.loopbackdataclip.rmodel.ReceiptOrder;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.core.UXUtil;
import hx520.auction.core.cell;

public class SellerOrderModel extends EpoxyModelWithHolder<SellerOrderModel.ViewrPlaceHo> {
    @EpoxyAttribute
    ReceiptOrder order;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String imageUrl;
    @EpoxyAttribute
    Context mContext;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_ordered4seller;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every column makes each row full width whatever its position, e.g. 3 of 3 in a
        // three-column grid.
        return totalSpanCount;
    }

    static class ViewrPlaceHo extends BaseEpoxyHolder {
        @BindView(R.id.f_count_item)
        public TextView count;
        @BindView(R.id.f_price)
        public TextView totalprice;
        @BindView(R.id.main_title)
        public TextView maintitle;
        @BindView(R.id.header_pcopy)
        public TextView typeofcopy;
        @BindView(R.id.material_type)
        public TextView materialtype;

        @BindView(R.id.perchandise_icon)
        public ImageView perchandise_icon;
        @BindView(R.id.f_status)
        public TextView status_bar;
    }

    @Override
    public void bind(SellerOrderModel.ViewrPlaceHo holder) {
        // order must be set before bind, since a null order throws NullPointerException here. Live
        // orders get no prefix and all others get the test prefix.
        String orderT = order.is_live_mode()? "": "TEST - ";

        // the price label is built here but not displayed
        orderT = orderT + cell.formatCurrency(order.getCurrency(), order.getAmount_in_cent());

        holder.count.setText(cell.quantityText(mContext, order));

        holder.totalprice.setText(cell.price(order));
        holder.maintitle.setText(title);
        holder.typeofcopy.setText(cell.productTypeLabel(mContext, order));
        holder.materialtype.setText(cell.description(order));
        // The status is blanked on every bind so a recycled row never shows text left over from
        // another order.
        holder.status_bar.setText("");
        // With no URL, the icon is cleared, so a reused view does not keep its earlier image.
        if (imageUrl != null) {
            UXUtil.loadImage(imageUrl, holder.perchandise_icon, mContext);
        } else {
            holder.perchandise_icon.setImageDrawable(null);
        }
    }

    @Override
    protected SellerOrderModel.ViewrPlaceHo createNewHolder() {
        return new SellerOrderModel.ViewrPlaceHo();
    }
}
