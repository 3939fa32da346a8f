/*
 * Saves FilterDialog's level into a Bundle and reads it back, under a key prefixed with this
 * class's name. A null bundle on restore leaves level unchanged, and both directions also run the
 * parent class's state handling.
 */
package hx520.auction.content.bottomsheet;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FilterDialog$$Icepick<T extends FilterDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("hx520.auction.content.bottomsheet.FilterDialog$$Icepick.", BUNDLERS);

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
