package com.brasavel.callbacks;

/**
 * listen to all events.
 */

public interface CRUDListener {

    void onSuccess();
    void onError();
    /**
     * Receives an empty string when there is no text to show.
     */
    void onMessage(String message);


}
