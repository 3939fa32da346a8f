// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: routes activity
// results to Facebook callbacks. No Facebook activity is ever started here (sign-in is refused),
// so no result is ever Facebook's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
