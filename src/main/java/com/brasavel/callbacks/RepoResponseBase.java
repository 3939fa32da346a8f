/*
 * Callback contract for a request's start, finish, cancellation and result.
 */
package com.brasavel.callbacks;

/**
 * Callback for requests
 */

public interface RepoResponseBase<T>{

    void onStart();
    void onFinish();

    void onCancel();
    void onResult(T result);
}
