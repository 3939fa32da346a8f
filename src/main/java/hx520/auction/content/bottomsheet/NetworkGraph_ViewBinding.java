/*
 * Links NetworkGraph's pattern view and overlay panel to views in its inflated layout. Each lookup
 * fails when the id is missing or has the wrong type. unbind clears both fields and throws if it
 * is called twice.
 */
package hx520.auction.content.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.asia.lib.connectpattern.ConnectPatternView;
import com.zyntauri.gogallery.R;

public class NetworkGraph_ViewBinding<T extends NetworkGraph> implements Unbinder {
  protected T target;

  @UiThread
  public NetworkGraph_ViewBinding(T target, View source) {
    this.target = target;

    target.connects = Utils.findRequiredViewAsType(source, R.id.connect_nodes, "field 'connects'", ConnectPatternView.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.connect_table, "field 'panel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.connects = null;
    target.panel = null;

    this.target = null;
  }
}
