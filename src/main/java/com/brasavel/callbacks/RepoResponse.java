/*
 * Empty RepoResponseBase implementation, so subclasses override only the callbacks they need.
 */
package com.brasavel.callbacks;

/**
 * Adapter for {@link RepoResponseBase}
 */

public class RepoResponse<T> implements RepoResponseBase<T>{


    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(T item) {

    }


}
