/*
 * Connects AddressEditor's form views to its fields and later releases them. The constructor
 * resolves seventeen fields from source by resource id and type. unbind nulls those same seventeen
 * fields before dropping its own reference, and calling it a second time throws.
 */
package hx520.auction.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class AddressEditor_ViewBinding<T extends AddressEditor> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public AddressEditor_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or belongs to
    // another view class. The layout must therefore contain all seventeen ids, including the
    // contact fields that card mode later hides.
    target.tilayout2 = Utils.findRequiredViewAsType(source, R.id.address2_ly, "field 'tilayout2'", TextInputLayout.class);
    target.tilayout1 = Utils.findRequiredViewAsType(source, R.id.address1_ly, "field 'tilayout1'", TextInputLayout.class);
    target.lk_person_name_ly = Utils.findRequiredViewAsType(source, R.id.lk_person_name_ly, "field 'lk_person_name_ly'", TextInputLayout.class);
    target.elcontact_email = Utils.findRequiredViewAsType(source, R.id.elcontact_email, "field 'elcontact_email'", TextInputLayout.class);
    target.elcontact_phone = Utils.findRequiredViewAsType(source, R.id.elcontact_phone, "field 'elcontact_phone'", TextInputLayout.class);
    target.contact_email = Utils.findRequiredViewAsType(source, R.id.contact_email, "field 'contact_email'", TextInputEditText.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextInputEditText.class);
    // The name input comes from lk_person_name. Its wrapper, lk_person_name_ly, was bound above
    // and is where onViewsReady sets the recipient hint.
    target.lk_person_name = Utils.findRequiredViewAsType(source, R.id.lk_person_name, "field 'lk_person_name'", TextInputEditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextInputEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextInputEditText.class);
    target.addresscity = Utils.findRequiredViewAsType(source, R.id.addresscity, "field 'addresscity'", TextInputEditText.class);
    target.addressstate = Utils.findRequiredViewAsType(source, R.id.addressstate, "field 'addressstate'", TextInputEditText.class);
    target.zipcode = Utils.findRequiredViewAsType(source, R.id.zipcode, "field 'zipcode'", TextInputEditText.class);
    target.addresscountry = Utils.findRequiredViewAsType(source, R.id.addresscountry, "field 'addresscountry'", TextInputEditText.class);
    target._previous = Utils.findRequiredViewAsType(source, R.id.previous, "field '_previous'", TextView.class);
    target._next = Utils.findRequiredViewAsType(source, R.id.next, "field '_next'", TextView.class);
    // This is the view that BeastBar.attach receives in onViewsReady, so it has to be bound before
    // that call.
    target.barselect = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'barselect'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clears exactly the fields set in the constructor. A field added to one list must also be
    // added to the other, or its view stays referenced.
    target.tilayout2 = null;
    target.tilayout1 = null;
    target.lk_person_name_ly = null;
    target.elcontact_email = null;
    target.elcontact_phone = null;
    target.contact_email = null;
    target.contact_phone = null;
    target.lk_person_name = null;
    target.address1 = null;
    target.address2 = null;
    target.addresscity = null;
    target.addressstate = null;
    target.zipcode = null;
    target.addresscountry = null;
    target._previous = null;
    target._next = null;
    target.barselect = null;

    // Cleared last, so a repeated call reaches the exception above.
    this.target = null;
  }
}
