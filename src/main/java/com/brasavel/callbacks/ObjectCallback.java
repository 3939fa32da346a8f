package com.brasavel.callbacks;

/**
 * this is used to make any request and listener it
 */
public interface ObjectCallback<T> {

    /**
     * call back on successful
     * @param arg object return from api
     */
    void onSuccess(T arg);

    /**
     * called when error happen
     * @param e {@link Throwable}
     * @param code response code from {@link retrofit2.Response}
     */
    void onError(Throwable e, int code);

}
