package com.brasavel.callbacks;

/**
 * Callback for requests
 */

public interface VoidCallback {

    /**
     * For requests whose result has no body. Only success, or the cause of the failure, is
     * reported.
     */
    void onSuccess();

    void onError(Throwable e);

}
