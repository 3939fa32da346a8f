package com.brasavel.callbacks;

/**
 * this is used to make any request and listener it
 */
public interface UploadProgressListener {

    void onProgress(int progress);

    void onUploadComplete();

    /**
     * A failure is reported as a message string, not a Throwable.
     */
    void onUploadError(String message);

}
