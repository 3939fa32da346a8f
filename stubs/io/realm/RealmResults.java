// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live result of a query: it re-runs the query when the store has changed since it was last
 * read. Iterators walk a snapshot, so rows may be deleted while iterating.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<RealmQuery.Condition> conditions;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long version = -1;
    /** Set by a commit from another thread: the rows stay as they were until the listeners are called. */
    volatile boolean held;

    RealmResults(RealmStore store, Class<E> clazz, List<RealmQuery.Condition> conditions) {
        this.store = store;
        this.clazz = clazz;
        this.conditions = conditions;
    }

    private synchronized List<E> rows() {
        long current = store.getVersion();
        if (rows == null || (version != current && !held)) {
            rows = store.select(clazz, conditions);
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /**
     * The first row; with no rows it throws IndexOutOfBoundsException.
     */
    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    /**
     * Deletes every row of these results from the store.
     */
    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(rows());
        for (E row : current) {
            row.deleteFromRealm();
        }
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        store.observe(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    void notifyListeners() {
        held = false;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
