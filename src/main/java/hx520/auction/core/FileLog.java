/*
 * Provides logDebug, whose body is empty, so every tag and throwable passed to it is dropped.
 */
package hx520.auction.core;

public final class FileLog {

    private volatile static FileLog instance = null;

    public static void logDebug(String tag, Throwable e) {

    }
}
