/*
 * Extends EmptyCartModel with Epoxy binding hooks, chainable setters and value equality for a row
 * showing a message, an icon and an action button. Setter names differ from the fields: actionIcon
 * fills buttonIcon, message fills emptyText and icon fills displayIcon. Each setter calls
 * onMutation before writing, so Epoxy can catch changes after the model is added. handlePreBind
 * and handlePostBind surround the bind with hash checks, optional click wrapping and the bound
 * listener. equals and hashCode cover every field that bind and getSpanSize read.
 */
package hx520.auction.content.ExpoxModel;

import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class EmptyCartModel_ extends EmptyCartModel
    implements GeneratedModel<EmptyCartModel.EmptyHolder> {
  private OnModelBoundListener<EmptyCartModel_, EmptyCartModel.EmptyHolder> boundListener;
  private OnModelUnboundListener<EmptyCartModel_, EmptyCartModel.EmptyHolder> unboundListener;
  /**
   * When set, handlePreBind builds the row's clickListener from it. The clickListener setter
   * clears it.
   */
  private OnModelClickListener<EmptyCartModel_, EmptyCartModel.EmptyHolder> modelClickListener;

  public EmptyCartModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final EmptyCartModel.EmptyHolder holder, int position) {
    // Compares the current hashCode with the one recorded when the model was added and fails on
    // any difference, so edits made after adding surface here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    if (modelClickListener != null) {
      // The wrapper replaces clickListener before bind hands it to the button. It reports the
      // adapter position at click time, not the bind position.
      this.clickListener = new WrappedEpoxyModelClickListener(modelClickListener) {
        @Override
        protected void wrappedOnClick(View v, OnModelClickListener listener) {
          listener.onClick(EmptyCartModel_.this, holder, v, epoxyHolder.getAdapterPosition());
        }
      };
    }
  }

  @Override
  public void handlePostBind(EmptyCartModel.EmptyHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so changes made by that listener or by bind are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EmptyCartModel.EmptyHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * 
   * @param buttonIcon The new value to be set
   */
  public EmptyCartModel_ actionIcon(Drawable buttonIcon) {
    onMutation();
    this.buttonIcon = buttonIcon;
    return this;
  }

  /**
   * 
   * @param clickListener The new value to be set
   */
  public EmptyCartModel_ clickListener(View.OnClickListener clickListener) {
    // Clearing modelClickListener keeps handlePreBind from overwriting the listener given here.
    onMutation();
    this.clickListener = clickListener;
    this.modelClickListener = null;
    return this;
  }

  /**
   * 
   * @param emptyText The new value to be set
   */
  public EmptyCartModel_ message(@StringRes int emptyText) {
    // Takes a string resource id, which bind passes to setText as a resource.
    onMutation();
    this.emptyText = emptyText;
    return this;
  }

  /**
   * 
   * @param displayIcon The new value to be set
   */
  public EmptyCartModel_ icon(Drawable displayIcon) {
    onMutation();
    this.displayIcon = displayIcon;
    return this;
  }

  /**
   * 
   * @param fullSpan The new value to be set
   */
  public EmptyCartModel_ fullSpan(boolean fullSpan) {
    // true makes getSpanSize return the full span count, for example 3 in a three-column grid.
    // false gives 1.
    onMutation();
    this.fullSpan = fullSpan;
    return this;
  }

  @Override
  public EmptyCartModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyCartModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyCartModel_)) return false;
    if (!super.equals(o)) return false;

    EmptyCartModel_ that = (EmptyCartModel_) o;

    // Listeners compare only by presence, so rows that differ just in which bound or unbound
    // listener they carry are equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((buttonIcon != null ? !buttonIcon.equals(that.buttonIcon) : that.buttonIcon != null)) return false;
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) return false;
    if (emptyText != that.emptyText) return false;
    if ((displayIcon != null ? !displayIcon.equals(that.displayIcon) : that.displayIcon != null)) return false;
    if (fullSpan != that.fullSpan) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Example: with super.hashCode() 0 and only fullSpan true, every earlier step
    // stays 0, including emptyText 0. The last step gives 31*0+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (buttonIcon != null ? buttonIcon.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + emptyText;
    result = 31 * result + (displayIcon != null ? displayIcon.hashCode() : 0);
    result = 31 * result + (fullSpan ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyCartModel_{"
        + "buttonIcon=" + buttonIcon
        + ", clickListener=" + clickListener
        + ", emptyText=" + emptyText
        + ", displayIcon=" + displayIcon
        + ", fullSpan=" + fullSpan
        + "}" + super.toString();
  }
}
