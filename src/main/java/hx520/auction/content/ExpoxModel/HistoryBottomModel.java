/*
 * Shows a row that always spans the whole grid width. Tapping its selection bar calls
 * onReceiptAction on the model's listener, if one is set. The bar's click handler is replaced on
 * each bind, so a recycled holder does not keep an earlier model's handler.
 */
package hx520.auction.content.ExpoxModel;

import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.content.manager.ExpoxAdapters.OrderReviewAdapter;
import hx520.auction.ui.Buttons.SimpleSelectionBar;

public class HistoryBottomModel extends EpoxyModelWithHolder<HistoryBottomModel.Vila>{

    @EpoxyAttribute
    OrderReviewAdapter.ORListener listener;

    @Override protected int getDefaultLayout() {
        return R.layout.cart_order_bottom;
    }

    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Example: in a grid of 4 spans this returns 4, so the row takes a whole line.
        return totalSpanCount;
    }

    @Override protected Vila createNewHolder() {
        return new Vila();
    }

    @Override public void bind(Vila vila) {
        // The anonymous listener reads the model's listener field when tapped, not when bound.
        vila.refresh_bottom.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // With a null listener, taps do nothing instead of throwing.
                if (listener!=null){
                    listener.onReceiptAction();
                }
            }
        });
    }

    static class Vila extends BaseEpoxyHolder {
        @BindView(R.id.refresh_b) public SimpleSelectionBar refresh_bottom;
    }

}
