/*
 * Shows the cart footer as a full-width row from cart_bottom. bind attaches the refund, allowance
 * and currency-policy click listeners to their selection bars. It then fills the grand total,
 * shipping, USD conversion and subtotal texts from the labels map.
 */
package hx520.auction.content.ExpoxModel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.ExpoxAdapters.BaseEpoxyHolder;
import hx520.auction.ui.Buttons.SimpleSelectionBar;

import java.util.Map;

public class BottomCartModel extends EpoxyModelWithHolder<BottomCartModel.ButtonHolder> {

    @EpoxyAttribute
    View.OnClickListener refundListener;
    @EpoxyAttribute
    View.OnClickListener allowanceListener;
    @EpoxyAttribute
    View.OnClickListener currencyPolicyListener;

    /**
     * Holds keyed text for the four total fields and must be non-null, since bind calls get on it.
     * A key missing from the map shows as empty text.
     */
    @EpoxyAttribute
    Map<String, String> labels;

    @Override
    protected int getDefaultLayout() {
        return R.layout.cart_bottom;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;

    }

    @Override
    public void bind(ButtonHolder holder) {
        // A null listener leaves that bar without a click handler.
        holder.mRefund.setOnClickListener(refundListener);
        holder.mAllowance.setOnClickListener(allowanceListener);
        holder.mCurrencyPolicy.setOnClickListener(currencyPolicyListener);

        // The map keys are used as they stand, and each key feeds exactly one text view.
        holder.mLKgrandtotal.setText(labels.get("i4g_n4j"));
        holder.mLKshippingtotal.setText(labels.get("xz_20kr"));
        holder.mLKusdconversion.setText(labels.get("px24rc_"));
        holder.mLKsubtotal.setText(labels.get("h5x3c_25"));
    }

    @Override
    protected ButtonHolder createNewHolder() {
        return new ButtonHolder();
    }

    static class ButtonHolder extends BaseEpoxyHolder {
        @BindView(R.id.refund_return_policy)SimpleSelectionBar mRefund;
        @BindView(R.id.allowance)SimpleSelectionBar mAllowance;
        @BindView(R.id.currency_policy)SimpleSelectionBar mCurrencyPolicy;

        @BindView(R.id.lk_grandtotal)TextView mLKgrandtotal;
        @BindView(R.id.lk_usd_conversion)TextView mLKusdconversion;
        @BindView(R.id.lk_shipping_total)TextView mLKshippingtotal;
        @BindView(R.id.lk_subtotal)TextView mLKsubtotal;
    }
}
