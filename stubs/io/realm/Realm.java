// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
// It keeps one in-memory store per configuration, shared by every getInstance; queries match the model
// fields by reflection, @PrimaryKey rows are upserted, and results re-query and notify after each commit.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * One handle on the store of a configuration. Handles are cheap; all handles of equal
 * configurations see the same rows.
 */
public class Realm {

    private static File filesDir;

    private final RealmStore store;
    private Map<Class<?>, List<RealmObject>> transactionSnapshot;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Remembers the application's files directory, where configurations built afterwards place
     * their database.
     */
    public static synchronized void init(Context context) {
        filesDir = context.getApplicationContext() == null ? context.getFilesDir() : context.getApplicationContext().getFilesDir();
    }

    static synchronized File getFilesDir() {
        return filesDir;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.forConfiguration(configuration));
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public boolean isInTransaction() {
        return transactionSnapshot != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (transactionSnapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        transactionSnapshot = store.snapshot();
    }

    public void commitTransaction() {
        checkOpen();
        transactionSnapshot = null;
        store.committed();
    }

    /**
     * Drops the rows added and brings back the rows deleted since beginTransaction.
     */
    public void cancelTransaction() {
        checkOpen();
        if (transactionSnapshot != null) {
            store.restore(transactionSnapshot);
            transactionSnapshot = null;
        }
    }

    /**
     * Runs the transaction and commits it; if it throws, the transaction is cancelled and the
     * exception passed on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Stores the given object itself and returns it.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        return store.insert(object);
    }

    /**
     * Stores the given object, or copies its fields into the stored row with the same primary key
     * and returns that row.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.insertOrUpdate(object);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        E object;
        try {
            object = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        return store.insert(object);
    }

    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
