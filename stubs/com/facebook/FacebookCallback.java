// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: the outcome of a
// Facebook operation such as sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
