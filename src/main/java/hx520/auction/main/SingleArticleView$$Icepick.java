/*
 * Saves and restores SingleArticleView's two @State booleans in the instance-state Bundle. The
 * helper prefixes each key with this class's name, so they do not clash with other entries in the
 * bundle.
 */
package hx520.auction.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SingleArticleView$$Icepick<T extends hx520.auction.main.SingleArticleView> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("hx520.auction.main.SingleArticleView$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, both flags keep their current values and the parent injector is not
    // asked to restore anything.
    if (state == null) {
      return;
    }
    target.isBookmarked = H.getBoolean(state, "isBookmarked");
    target.isZoomedEnabled = H.getBoolean(state, "isZoomedEnabled");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's fields are written first, then this class's two flags.
    super.save(target, state);
    H.putBoolean(state, "isBookmarked", target.isBookmarked);
    H.putBoolean(state, "isZoomedEnabled", target.isZoomedEnabled);
  }
}
