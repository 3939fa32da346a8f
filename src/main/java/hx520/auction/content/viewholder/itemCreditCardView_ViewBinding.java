/*
 * Assigns and later clears the view fields of an itemCreditCardView. The constructor looks up each
 * required child of the row view by id and stores it in the target holder. unbind sets the same
 * fields back to null and then drops the target, so a second unbind throws.
 */
package hx520.auction.content.viewholder;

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

public class itemCreditCardView_ViewBinding<T extends itemCreditCardView> implements Unbinder {
  @UiThread
  public itemCreditCardView_ViewBinding(T target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        target.cardNum = Utils.findRequiredViewAsType(view, R.id.lastfour, "field 'cardNum'", TextView.class);
        target.cardType = Utils.findRequiredViewAsType(view, R.id.card_type, "field 'cardType'", ImageView.class);
        target.checker_box = Utils.findRequiredViewAsType(view, R.id.verified, "field 'checker_box'", ImageView.class);
        target.touch = Utils.findRequiredViewAsType(view, R.id.touch, "field 'touch'", RelativeLayout.class);

        target.action_1 = Utils.findRequiredViewAsType(view, R.id.action_1, "field 'action_1'", FloatingActionButton.class);
        target.action_2 = Utils.findRequiredViewAsType(view, R.id.action_2, "field 'action_2'", FloatingActionButton.class);
        target.action_3  = Utils.findRequiredViewAsType( view, R.id.action_3, "field 'action_3'", FloatingActionButton.class);

        target.screen = Utils.findRequiredViewAsType(view, R.id.card_screen, "field 'screen'", RelativeLayout.class);

      }

  @Override
  @CallSuper
  public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of passing
        // silently.
        if(target == null) {
              throw new IllegalStateException("Bindings already cleared.");
          }

        target.cardNum = null;
        target.cardType = null;
        target.checker_box = null;
        target.touch = null;

        target.action_1 = null;
        target.action_2 = null;
        target.action_3 = null;

        target.screen = null;

        // The target is cleared last, and that is what makes the check above reject any later
        // call.
        this.target = null;
      }

  protected T target;
}
