// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
package io.realm;

/**
 * Told after a committed write transaction, on the main thread, with the live results it was added to.
 */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
