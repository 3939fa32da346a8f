/*
 * Binder generated by ButterKnife for AgreemenDialog. The constructor looks up the three views by
 * id in the inflated layout and assigns them to the dialog's package-private fields, and unbind
 * sets them back to null.
 */
package hx520.auction.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyntauri.gogallery.R;

public class AgreemenDialog_ViewBinding<T extends AgreemenDialog> implements Unbinder
{
    protected T target;

    @UiThread
    public AgreemenDialog_ViewBinding(T target, View view)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.onef = Utils.findRequiredViewAsType(view, R.id.ageement_n_terms,
                "field 'onef'", TextView.class
        );
        target.bottombox = Utils.findRequiredViewAsType(view,
                R.id.bottom_space, "field 'bottombox'",
                RelativeLayout.class
        );
        target.box = Utils.findRequiredViewAsType(view, R.id.bottom_part,
                "field 'box'", LinearLayout.class
        );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // unbind can succeed only once: it clears target, so a second call finds null and throws.
        T target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.onef = null;
        target.bottombox = null;
        target.box = null;

        this.target = null;
    }
}
