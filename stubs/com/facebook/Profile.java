// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: the signed-in
// Facebook user's profile. Sign-in is refused here, so there is never a current profile.
package com.facebook;

public final class Profile {

    private Profile() {
    }

    public static Profile getCurrentProfile() {
        return null;
    }
}
