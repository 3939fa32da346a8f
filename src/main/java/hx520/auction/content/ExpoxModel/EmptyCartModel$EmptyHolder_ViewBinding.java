/*
 * Connects an EmptyHolder to its inflated view. The constructor looks up the action button, icon
 * and text view by id, and unbind clears those fields. The holder's fields are usable only between
 * these two calls.
 */
package hx520.auction.content.ExpoxModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class EmptyCartModel$EmptyHolder_ViewBinding<T extends EmptyCartModel.EmptyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EmptyCartModel$EmptyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or names a view of another type, so a layout lacking
    // one of these three views fails at binding time.
    target.button = Utils.findRequiredViewAsType(source, R.id.emptyactionbutton, "field 'button'", FloatingActionButton.class );
    target.micon = Utils.findRequiredViewAsType(source, R.id.emptyicondisplay, "field 'micon'", ImageView.class );
    target.mdisplay = Utils.findRequiredViewAsType(source, R.id.emptyviewfielddisplay, "field 'mdisplay'", TextView.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.micon = null;
    target.mdisplay = null;

    this.target = null;
  }
}
