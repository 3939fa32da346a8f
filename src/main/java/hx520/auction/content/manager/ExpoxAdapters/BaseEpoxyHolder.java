/*
 * Binds each holder subclass's annotated fields to its row view through ButterKnife; overriding
 * subclasses must call super.
 */
package hx520.auction.content.manager.ExpoxAdapters;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseEpoxyHolder extends EpoxyHolder {
    @CallSuper
    @Override protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
