// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: the result of a
// successful sign-in. Sign-in is refused here, so there is never one.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    private LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
