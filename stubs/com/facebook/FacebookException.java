// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: the error a
// Facebook operation reports (here: the refused sign-in).
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
