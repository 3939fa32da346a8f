/*
 * Adds chained setters, bind-time hooks, equality and hashing to the add-card cell model. Each
 * setter calls onMutation before writing a field. handlePreBind checks that the model was not
 * changed after being added and may wrap a model-level click listener. handlePostBind notifies the
 * bound listener and checks again. equals and hashCode decide whether a rebuilt model counts as
 * changed.
 */
package hx520.auction.content.ExpoxModel;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class AddCardAreaModel_ extends AddCardAreaModel
    implements GeneratedModel<AddCardAreaModel.AddCC>{
  private OnModelBoundListener<AddCardAreaModel_, AddCardAreaModel.AddCC> boundListener;
  private OnModelUnboundListener<AddCardAreaModel_, AddCardAreaModel.AddCC> unboundListener;
  /**
   * This is the model-level click listener. When it is set, handlePreBind replaces clickListener
   * with a wrapper that forwards to it.
   */
  private OnModelClickListener<AddCardAreaModel_, AddCardAreaModel.AddCC> clickListener2;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddCardAreaModel.AddCC addCCHolder,
      final int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    if (this.clickListener2 != null) {
      // The wrapper passes this model, the holder and the holder's adapter position as read at
      // click time, not the position seen at bind time.
      this.clickListener = new WrappedEpoxyModelClickListener(clickListener2) {
        @Override
        protected void wrappedOnClick(View v, OnModelClickListener listener) {
          ((OnModelClickListener<AddCardAreaModel_, AddCC>)listener).onClick(AddCardAreaModel_.this, addCCHolder, v, holder.getAdapterPosition());
        }
      };
    }
  }

  @Override
  public void handlePostBind(AddCardAreaModel.AddCC object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AddCardAreaModel.AddCC holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation before writing and returns this, so calls chain, as in new
   * AddCardAreaModel_().id(1).label(text).icon(d).
   */
  public AddCardAreaModel_ label(String bottomText) {
    this.onMutation();
    this.bottomText = bottomText;
    return this;
  }

  public AddCardAreaModel_ icon(Drawable customIcon) {
    this.onMutation();
    this.customIcon = customIcon;
    return this;
  }

  /**
   * Setting a plain view listener drops any model-level listener, so handlePreBind will not wrap
   * it.
   */
  public AddCardAreaModel_ clickListener(View.OnClickListener clickListener2) {
    this.onMutation();
    this.clickListener = clickListener2;
    this.clickListener2 = null;
    return this;
  }

  @Override
  public AddCardAreaModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddCardAreaModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public String toString() {
    return "AddCardAreaModel_{"
        + "bottom_text_display=" + bottomText
        + ", customIcon=" + customIcon
        + ", listner_c=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddCardAreaModel_)) return false;
    if (!super.equals(o)) return false;
    AddCardAreaModel_ that = (AddCardAreaModel_) o;
    // Bound and unbound listeners count only by whether they are set, so two models with different
    // non-null listeners can still be equal. Caption, icon and click listener are compared with
    // equals.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (bottomText != null ? !bottomText.equals(that.bottomText) : that.bottomText != null) {
      return false;
    }
    if (customIcon != null ? !customIcon.equals(that.customIcon) : that.customIcon != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashing follows equals: each listener adds 1 or 0, so a set bound listener turns 31*h + 0
    // into 31*h + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (bottomText != null ? bottomText.hashCode() : 0);
    result = 31 * result + (customIcon != null ? customIcon.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }
}
