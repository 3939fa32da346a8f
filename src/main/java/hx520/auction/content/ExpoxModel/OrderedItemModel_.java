package hx520.auction.content.ExpoxModel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zenlator.loopbackdataclip.rmodel.ReceiptOrder;

/**
 * Generated form of SellerOrderModel (its earlier name was OrderedItemModel). Every setter calls
 * onMutation first, so a change made after adding can be caught.
 */
public class OrderedItemModel_ extends SellerOrderModel
    implements GeneratedModel<SellerOrderModel.ViewrPlaceHo> {
  private OnModelBoundListener<OrderedItemModel_, SellerOrderModel.ViewrPlaceHo> boundListener;
  private OnModelUnboundListener<OrderedItemModel_, SellerOrderModel.ViewrPlaceHo> unboundListener;

  public OrderedItemModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, final SellerOrderModel.ViewrPlaceHo holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SellerOrderModel.ViewrPlaceHo holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SellerOrderModel.ViewrPlaceHo holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * 
   * @param order The new value to be set
   */
  public OrderedItemModel_ order(ReceiptOrder order) {
    onMutation();
    this.order = order;
    return this;
  }

  /**
   * The art name shown as the row title.
   * @param title The new value to be set
   */
  public OrderedItemModel_ artName(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * 
   * @param imageUrl The new value to be set
   */
  public OrderedItemModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * 
   * @param mContext The new value to be set
   */
  public OrderedItemModel_ context(Context mContext) {
    onMutation();
    this.mContext = mContext;
    return this;
  }

  @Override
  public OrderedItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderedItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderedItemModel_)) return false;
    if (!super.equals(o)) return false;

    OrderedItemModel_ that = (OrderedItemModel_) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((order != null ? !order.equals(that.order) : that.order != null)) return false;
    if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) return false;
    if ((mContext != null ? !mContext.equals(that.mContext) : that.mContext != null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (mContext != null ? mContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderedItemModel_{"
        + "order=" + order
        + ", title=" + title
        + ", imageUrl=" + imageUrl
        + ", mContext=" + mContext
        + "}" + super.toString();
  }
}
