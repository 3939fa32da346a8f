/*
 * Connects a CreditCardStack holder to its inflated card view: the constructor looks up each
 * required view by id and assigns it to the matching holder field, and unbind sets all those
 * fields and the stored target back to null. One instance serves one holder, and unbind may run
 * only once.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class CardModel$CreditCardStack_ViewBinding<T extends CardModel.CreditCardStack> implements Unbinder {
    protected T target;

    @UiThread
    public CardModel$CreditCardStack_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.lastfour, "field 'cardNum'", TextView.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", ImageView.class);
        target.checker_box = Utils.findRequiredViewAsType(source, R.id.verified, "field 'checker_box'", ImageView.class);
        target.verified_card_address = Utils.findRequiredViewAsType(source, R.id.verifiyaddress, "field 'verified_card_address'", ImageView.class);

        target.touch = Utils.findRequiredViewAsType(source, R.id.touch, "field 'touch'", RelativeLayout.class);
        target.action_1 = Utils.findRequiredViewAsType(source, R.id.action_1, "field 'action_1'", FloatingActionButton.class);
        target.action_2 = Utils.findRequiredViewAsType(source, R.id.action_2, "field 'action_2'", FloatingActionButton.class);
        target.action_3 = Utils.findRequiredViewAsType(source, R.id.action_3, "field 'action_3'", FloatingActionButton.class);
        target.action_4 = Utils.findRequiredViewAsType(source, R.id.action_4, "field 'action_4'", FloatingActionButton.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.card_screen, "field 'screen'", RelativeLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.cardNum = null;
        target.cardType = null;
        target.checker_box = null;
        target.verified_card_address = null;
        target.touch = null;
        target.action_1 = null;
        target.action_2 = null;
        target.action_3 = null;
        target.action_4 = null;
        target.screen = null;


        // Clearing the target last is what marks this binding as released for the check above.
        this.target = null;
    }
}
