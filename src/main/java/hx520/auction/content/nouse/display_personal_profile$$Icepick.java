/*
 * Saves and restores display_personal_profile's profile_id in a Bundle through Icepick, with keys
 * prefixed by this class name, and chains to the parent injector so that any inherited state goes
 * into the same Bundle.
 */
package hx520.auction.content.nouse;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class display_personal_profile$$Icepick<T extends display_personal_profile> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("hx520.auction.content.nouse.display_personal_profile$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state leaves profile_id unchanged and skips the parent restore as well.
    if (state != null) {
      target.profile_id = H.getString(state, "profile_id");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "profile_id", target.profile_id);
  }
}
