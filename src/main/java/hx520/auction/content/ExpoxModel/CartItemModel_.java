/*
 * Extends CartItemModel with Epoxy's binding hooks, chainable setters and value equality for a
 * cart row that shows an Order. Callers build it with the setters before adding it to a
 * controller. Each setter calls onMutation first, so Epoxy can catch changes made after that
 * point. Epoxy binds the holder between handlePreBind and handlePostBind: the first checks state
 * and may wrap a model click listener, and the second notifies the bound listener and checks
 * again. equals and hashCode cover the same fields, which lets Epoxy diff rows and spot a model
 * that changed while in use.
 */
package hx520.auction.content.ExpoxModel;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zenlator.loopbackdataclip.rmodel.Order;

public class CartItemModel_ extends CartItemModel
    implements GeneratedModel<CartItemModel.ButtonHolder> {
  private OnModelBoundListener<CartItemModel_, CartItemModel.ButtonHolder> boundListener;
  private OnModelUnboundListener<CartItemModel_, CartItemModel.ButtonHolder> unboundListener;
  /**
   * When set, handlePreBind turns it into the plain clickListener the row uses.
   * removeClickListener clears it.
   */
  private OnModelClickListener<CartItemModel_, CartItemModel.ButtonHolder> modelClickListener;

  public CartItemModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final CartItemModel.ButtonHolder holder, int position) {
    // Fails when the model's hashCode differs from the one recorded when it was added, so edits
    // made after adding surface here instead of as a stale row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    if (modelClickListener != null) {
      // The wrapper reports the model, the holder, the clicked view and the adapter position read
      // at click time. That position can differ from the bind position after items move.
      this.clickListener = new WrappedEpoxyModelClickListener(modelClickListener) {
        @Override
        protected void wrappedOnClick(View v, OnModelClickListener listener) {
          listener.onClick(CartItemModel_.this, holder, v, epoxyHolder.getAdapterPosition());
        }
      };
    }
  }

  @Override
  public void handlePostBind(CartItemModel.ButtonHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a change made by that listener or by bind is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CartItemModel.ButtonHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * 
   * @param mContext The new value to be set
   */
  public CartItemModel_ context(Context mContext) {
    onMutation();
    this.mContext = mContext;
    return this;
  }

  /**
   * 
   * @param clickListener The new value to be set
   */
  public CartItemModel_ removeClickListener(View.OnClickListener clickListener) {
    // Sets the plain listener and drops any model click listener, so handlePreBind will not
    // replace the value given here.
    onMutation();
    this.clickListener = clickListener;
    this.modelClickListener = null;
    return this;
  }

  /**
   * 
   * @param bitmapImageUrl The new value to be set
   */
  public CartItemModel_ imageUrl(String bitmapImageUrl) {
    // Stored in the imageUrl field, which toString labels bitmapImageUrl.
    onMutation();
    this.imageUrl = bitmapImageUrl;
    return this;
  }

  /**
   * 
   * @param data The new value to be set
   */
  public CartItemModel_ order(Order data) {
    onMutation();
    this.order = data;
    return this;
  }

  @Override
  public CartItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CartItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CartItemModel_)) return false;
    if (!super.equals(o)) return false;

    CartItemModel_ that = (CartItemModel_) o;

    // Listeners count only by presence. Two rows that differ only in which bound or unbound
    // listener object they hold are equal, so Epoxy's diff treats them as the same row.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((mContext != null ? !mContext.equals(that.mContext) : that.mContext != null)) return false;
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) return false;
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) return false;
    if ((order != null ? !order.equals(that.order) : that.order != null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same rule as equals. Example: with super.hashCode() 0 and only order set, every
    // step before the last leaves 0, so the result is order.hashCode().
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (mContext != null ? mContext.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CartItemModel_{"
        + "mContext=" + mContext
        + ", clickListener=" + clickListener
        + ", bitmapImageUrl=" + imageUrl
        + ", data=" + order
        + "}" + super.toString();
  }
}
