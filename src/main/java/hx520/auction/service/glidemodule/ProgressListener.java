package hx520.auction.service.glidemodule;

/**
 * Download progress of an image that Glide fetches over the network.
 */
public interface ProgressListener {
    /**
     * @param bytesRead           bytes received so far
     * @param expectedLength      the body length the server announced, or -1 when unknown
     * @param isRealResponseReady true once the whole body has been received
     */
    void onProgress(long bytesRead, long expectedLength, boolean isRealResponseReady);
}
