/*
 * Connects a ButtonHolder to the cart-footer layout. The constructor finds three selection bars
 * and four text views by id in the given view and stores them in the holder. unbind nulls all
 * seven fields and its target, and fails if called twice.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.SimpleSelectionBar;

public class BottomCartModel$ButtonHolder_ViewBinding<T extends BottomCartModel.ButtonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BottomCartModel$ButtonHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all seven of these ids, each with the
    // matching view type.
    target.mRefund = Utils.findRequiredViewAsType(source, R.id.refund_return_policy, "field 'mRefund'", SimpleSelectionBar.class);
    target.mAllowance = Utils.findRequiredViewAsType(source, R.id.allowance, "field 'mAllowance'", SimpleSelectionBar.class);
    target.mCurrencyPolicy = Utils.findRequiredViewAsType(source, R.id.currency_policy, "field 'mCurrencyPolicy'", SimpleSelectionBar.class);
    target.mLKgrandtotal = Utils.findRequiredViewAsType(source, R.id.lk_grandtotal, "field 'mLKgrandtotal'", TextView.class);
    target.mLKusdconversion = Utils.findRequiredViewAsType(source, R.id.lk_usd_conversion, "field 'mLKusdconversion'", TextView.class);
    target.mLKshippingtotal = Utils.findRequiredViewAsType(source, R.id.lk_shipping_total, "field 'mLKshippingtotal'", TextView.class);
    target.mLKsubtotal = Utils.findRequiredViewAsType(source, R.id.lk_subtotal, "field 'mLKsubtotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefund = null;
    target.mAllowance = null;
    target.mCurrencyPolicy = null;
    target.mLKgrandtotal = null;
    target.mLKusdconversion = null;
    target.mLKshippingtotal = null;
    target.mLKsubtotal = null;

    this.target = null;
  }
}
