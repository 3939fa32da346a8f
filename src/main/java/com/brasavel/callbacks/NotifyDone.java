/*
 * No-op CRUDListener for callers that must pass a listener but ignore every event.
 */
package com.brasavel.callbacks;

/**
 * Dummy implements to {@link CRUDListener}
 */

public class NotifyDone implements CRUDListener {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onMessage(String message) {

    }
}
