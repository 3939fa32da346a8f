// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
package io.realm;

/**
 * Base of the stored model classes. The store keeps the model objects themselves, so an object
 * returned by a query is the stored row: changes made to it inside a transaction stay.
 */
public abstract class RealmObject {

    /**
     * The store holding this object, or null while it is unmanaged. Transient, so Gson skips it.
     */
    transient RealmStore realmStore;

    /**
     * Removes this object from its store; an object that is not stored throws IllegalStateException.
     */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.remove(this);
    }
}
