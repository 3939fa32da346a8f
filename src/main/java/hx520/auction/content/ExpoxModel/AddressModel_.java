/*
 * Adds chained setters, bind-time checks and equality to the address row model. Setters call
 * onMutation before writing. handlePreBind and handlePostBind check that the model was not changed
 * after being added or during bind. equals and hashCode let a rebuilt list tell an unchanged row
 * from a changed one.
 */
package hx520.auction.content.ExpoxModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zenlator.loopbackdataclip.rmodel.Address;

import hx520.auction.content.manager.ExpoxAdapters.AddressListAdapter;

public class AddressModel_ extends AddressModel
    implements GeneratedModel<AddressModel.Addressholder>{
  private OnModelBoundListener<AddressModel_, AddressModel.Addressholder> boundListener;
  private OnModelUnboundListener<AddressModel_, AddressModel.Addressholder> unboundListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddressModel.Addressholder addressHolder,
      final int position) {
    // Before binding only the check is done; unlike the add-card model, no click listener is
    // wrapped here.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AddressModel.Addressholder object, int position) {
    // The bound listener runs before the second check, so any change it makes to the model is
    // caught there.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AddressModel.Addressholder holder) {
    // The base unbind runs first, then the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public AddressModel_ address(Address address) {
    this.onMutation();
    this.address = address;
    return this;
  }

  public AddressModel_ listener(AddressListAdapter.OnChange onChangeListener) {
    this.onMutation();
    this.onChangeListener = onChangeListener;
    return this;
  }

  @Override
  public AddressModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public String toString() {
    return "AddressModel_{"
        + "data=" + address
        + ", listner_c=" + onChangeListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddressModel_)) return false;
    if (!super.equals(o)) return false;
    AddressModel_ that = (AddressModel_) o;
    // Bound and unbound listeners are compared only by whether they are set. Address and change
    // listener use their own equals, so those equality rules decide when a row counts as changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (onChangeListener != null ? !onChangeListener.equals(that.onChangeListener) : that.onChangeListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, to match equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (onChangeListener != null ? onChangeListener.hashCode() : 0);
    return result;
  }
}
