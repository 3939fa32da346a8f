/*
 * Saves FilterMyFavoritGirls's level into a Bundle and restores it, under a key prefixed with this
 * class's name. Restore does nothing for a null bundle, and both save and restore also run the
 * parent class's handling.
 */
package hx520.auction.content.bottomsheet;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FilterMyFavoritGirls$$Icepick<T extends FilterMyFavoritGirls> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("hx520.auction.content.bottomsheet.FilterMyFavoritGirls$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.level = H.getInt(state, "level");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "level", target.level);
  }
}
