// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
// The model constructors call this on managed proxies. The in-memory store keeps the plain model objects
// themselves, so no class implements it here and the constructors' proxy branch is never taken.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
