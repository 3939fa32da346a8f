// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: manages the
// Facebook sign-in. Sign-in is refused here, so there is never a session to end.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
