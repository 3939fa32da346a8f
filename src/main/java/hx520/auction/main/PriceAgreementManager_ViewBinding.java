/*
 * Holds the view lookups for PriceAgreementManager. The constructor finds each required view by id
 * under the given root and assigns it to the activity's package-visible field, and unbind sets
 * those fields back to null. The activity gets this object through ButterKnife.bind in
 * onViewsReady and releases it in onDestroy.
 */
package hx520.auction.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.Buttons.GearButton;

public final class PriceAgreementManager_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private PriceAgreementManager activity;

    @UiThread
    public PriceAgreementManager_ViewBinding(PriceAgreementManager activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type.
        activity.field_baseprice = Utils.findRequiredViewAsType(view, R.id.field_baseprice, "field 'field_baseprice'", Button.class);
        activity.field_license_sale = Utils.findRequiredViewAsType(view, R.id.field_license_sale, "field 'field_license_sale'", Button.class);
        activity.field_limits = Utils.findRequiredViewAsType(view, R.id.field_limits, "field 'field_limits'", Button.class);
        activity.field_mf = Utils.findRequiredViewAsType(view, R.id.field_mf, "field 'field_mf'", Button.class);
        activity.field_prints = Utils.findRequiredViewAsType(view, R.id.field_prints, "field 'field_prints'", Button.class);
        activity.approve_status = Utils.findRequiredViewAsType(view, R.id.approval_status, "field 'approve_status'", TextView.class);
        activity.sell_prepared = Utils.findRequiredViewAsType(view, R.id.button_sell, "field 'sell_prepared'", GearButton.class);
    }

    @Override
    public void unbind() {
        PriceAgreementManager target = this.activity;
        // Throws on a second call, because the first call set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.field_baseprice = null;
        target.field_license_sale = null;
        target.field_limits = null;
        target.field_mf = null;
        target.field_prints = null;
        target.approve_status = null;
        target.sell_prepared = null;

        this.activity = null;
    }
}
