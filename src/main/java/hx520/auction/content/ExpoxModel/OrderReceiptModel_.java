package hx520.auction.content.ExpoxModel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zenlator.loopbackdataclip.rmodel.RReceipt;

/**
 * Adds bound and unbound hooks to OrderReceiptModel. Every setter calls onMutation first, so a
 * change made after adding can be caught.
 */
public class OrderReceiptModel_ extends OrderReceiptModel
    implements GeneratedModel<OrderReceiptModel.ReceiptHolder> {
  private OnModelBoundListener<OrderReceiptModel_, OrderReceiptModel.ReceiptHolder> boundListener;
  private OnModelUnboundListener<OrderReceiptModel_, OrderReceiptModel.ReceiptHolder> unboundListener;

  public OrderReceiptModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, final OrderReceiptModel.ReceiptHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(OrderReceiptModel.ReceiptHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OrderReceiptModel.ReceiptHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * 
   * @param receipt The new value to be set
   */
  public OrderReceiptModel_ receipt(RReceipt receipt) {
    onMutation();
    this.receipt = receipt;
    return this;
  }

  /**
   * 
   * @param context The new value to be set
   */
  public OrderReceiptModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * 
   * @param listener The new value to be set
   */
  public OrderReceiptModel_ listener(OrderReceiptModel.receiptListner listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public OrderReceiptModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderReceiptModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderReceiptModel_)) return false;
    if (!super.equals(o)) return false;

    OrderReceiptModel_ that = (OrderReceiptModel_) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((receipt != null ? !receipt.equals(that.receipt) : that.receipt != null)) return false;
    if ((context != null ? !context.equals(that.context) : that.context != null)) return false;
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (receipt != null ? receipt.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderReceiptModel_{"
        + "receipt=" + receipt
        + ", context=" + context
        + ", listener=" + listener
        + "}" + super.toString();
  }
}
