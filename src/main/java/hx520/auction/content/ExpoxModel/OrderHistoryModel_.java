/*
 * Extends OrderHistoryModel with Epoxy binding hooks, chainable setters and value equality. It has
 * no click listener to wrap, so handlePreBind only checks state. Each setter calls onMutation
 * before writing, so Epoxy can catch changes after the model is added, and returns this for
 * chaining. handlePostBind runs the bound listener and checks again, and unbind calls the
 * superclass and then the unbound listener. equals and hashCode cover the three fields bind reads,
 * plus whether each listener is set.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zenlator.loopbackdataclip.rmodel.Order;

public class OrderHistoryModel_ extends OrderHistoryModel
    implements GeneratedModel<OrderHistoryModel.ViewrPlaceHo> {
  /**
   * Only presence counts in equals and hashCode, not which listener object is held.
   */
  private OnModelBoundListener<OrderHistoryModel_, OrderHistoryModel.ViewrPlaceHo> boundListener;
  private OnModelUnboundListener<OrderHistoryModel_, OrderHistoryModel.ViewrPlaceHo> unboundListener;

  public OrderHistoryModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, final OrderHistoryModel.ViewrPlaceHo holder,
      int position) {
    // Fails if hashCode now differs from the one recorded when the model was added, which catches
    // setter calls made after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(OrderHistoryModel.ViewrPlaceHo holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the listener, so changes made by it or by bind are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OrderHistoryModel.ViewrPlaceHo holder) {
    // The superclass unbind runs before the listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * 
   * @param mContext The new value to be set
   */
  public OrderHistoryModel_ context(Context mContext) {
    onMutation();
    this.mContext = mContext;
    return this;
  }

  /**
   * 
   * @param bitmapImageUrl The new value to be set
   */
  public OrderHistoryModel_ imageUrl(String bitmapImageUrl) {
    // A null URL makes bind clear the icon instead of loading an image.
    onMutation();
    this.bitmapImageUrl = bitmapImageUrl;
    return this;
  }

  /**
   * 
   * @param order The new value to be set
   */
  public OrderHistoryModel_ order(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderHistoryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderHistoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderHistoryModel_)) return false;
    if (!super.equals(o)) return false;

    OrderHistoryModel_ that = (OrderHistoryModel_) o;

    // Two rows that differ only in which listener object they hold are equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((mContext != null ? !mContext.equals(that.mContext) : that.mContext != null)) return false;
    if ((bitmapImageUrl != null ? !bitmapImageUrl.equals(that.bitmapImageUrl) : that.bitmapImageUrl != null)) return false;
    if ((order != null ? !order.equals(that.order) : that.order != null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() 0 and only bitmapImageUrl set, the steps before it stay 0.
    // That step gives u = bitmapImageUrl.hashCode(), and the order step gives 31*u.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (mContext != null ? mContext.hashCode() : 0);
    result = 31 * result + (bitmapImageUrl != null ? bitmapImageUrl.hashCode() : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels the order field as data, and the superclass text follows the closing brace.
    return "OrderHistoryModel_{"
        + "mContext=" + mContext
        + ", bitmapImageUrl=" + bitmapImageUrl
        + ", data=" + order
        + "}" + super.toString();
  }
}
