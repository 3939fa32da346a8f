package com.brasavel.callbacks;

/**
 * callback while checking version
 */

public interface responseToVersion {


    /**
     * call back when the version checked
     */
    void onVersion(String url, int code, boolean critical, int minCode);
}
