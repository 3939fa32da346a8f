package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zenlator.loopbackdataclip.rmodel.RReceipt;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.core.cell;

import java.text.DateFormat;

/**
 * A full-width row for one payment receipt, laid out like an order row: the charged amount, the
 * buyer's email, country and address, and the date. A tap reports the receipt's charge id.
 */
public class OrderReceiptModel extends EpoxyModelWithHolder<OrderReceiptModel.ReceiptHolder> {

    @EpoxyAttribute
    RReceipt receipt;
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    receiptListner listener;

    @Override protected int getDefaultLayout() {
        return R.layout.item_ordered;
    }

    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override public void bind(ReceiptHolder holder) {
        // Receipts not in live mode get a "TEST - " prefix, as the order rows do.
        String mode = receipt.isLiveMode() ? "" : "TEST - ";
        holder.totalprice.setText(mode + cell.formatCurrency(receipt.getCurrency_type(), receipt.getAmount_in_cent()));
        holder.maintitle.setText(receipt.getEmail());
        holder.typeofcopy.setText(receipt.getCountry());
        holder.materialtype.setText(receipt.getAddress());
        holder.count.setText(receipt.getCreatetime() != null
                ? DateFormat.getDateInstance().format(receipt.getCreatetime()) : "");
        holder.status_bar.setText("");
        final String stripe_uuid = receipt.getSource_network_id();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onReceiptClicked(stripe_uuid);
                }
            }
        });
    }

    @Override protected ReceiptHolder createNewHolder() {
        return new ReceiptHolder();
    }

    public interface receiptListner {
        void onReceiptClicked(String stripe_uuid);
    }

    static class ReceiptHolder extends BaseEpoxyHolder {
        View itemView;
        @BindView(R.id.main_title) public TextView maintitle;
        @BindView(R.id.header_pcopy) public TextView typeofcopy;
        @BindView(R.id.material_type) public TextView materialtype;
        @BindView(R.id.f_count_item) public TextView count;
        @BindView(R.id.f_price) public TextView totalprice;
        @BindView(R.id.f_status) public TextView status_bar;
        @BindView(R.id.perchandise_icon) public ImageView perchandise_icon;

        @Override protected void bindView(View itemView) {
            super.bindView(itemView);
            this.itemView = itemView;
        }
    }
}
