// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The in-memory database of one configuration: one list of stored objects per model class. Every
 * Realm instance opened with an equal configuration works on the same store.
 */
final class RealmStore {

    private static final Map<RealmConfiguration, RealmStore> STORES = new HashMap<>();

    static RealmStore forConfiguration(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration);
            if (store == null) {
                store = new RealmStore();
                STORES.put(configuration, store);
            }
            return store;
        }
    }

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> observedResults = new ArrayList<>();
    private long version;

    private RealmStore() {
    }

    synchronized long getVersion() {
        return version;
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    private static boolean containsInstance(List<RealmObject> rows, Object object) {
        for (RealmObject row : rows) {
            if (row == object) return true;
        }
        return false;
    }

    /**
     * The rows of a class that match every condition, in insertion order.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> select(Class<E> clazz, List<RealmQuery.Condition> conditions) {
        List<E> result = new ArrayList<>();
        for (RealmObject row : table(clazz)) {
            boolean matches = true;
            for (RealmQuery.Condition condition : conditions) {
                if (!condition.matches(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) result.add((E) row);
        }
        return result;
    }

    synchronized <E extends RealmObject> E insert(E object) {
        if (object.realmStore == this && containsInstance(table(object.getClass()), object)) {
            return object;
        }
        Field key = primaryKey(object.getClass());
        if (key != null && findByKey(object.getClass(), key, readField(key, object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + readField(key, object));
        }
        table(object.getClass()).add(object);
        object.realmStore = this;
        version++;
        return object;
    }

    /**
     * Stores the object, or, when a row with its primary key is stored already, copies the
     * object's fields into that row and returns the row.
     */
    synchronized <E extends RealmObject> E insertOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        @SuppressWarnings("unchecked")
        E existing = (E) findByKey(object.getClass(), key, readField(key, object));
        if (existing == null) {
            return insert(object);
        }
        if (existing != object) {
            copyFields(object, existing);
        }
        version++;
        return existing;
    }

    synchronized void remove(RealmObject object) {
        Iterator<RealmObject> rows = table(object.getClass()).iterator();
        while (rows.hasNext()) {
            if (rows.next() == object) {
                rows.remove();
                version++;
            }
        }
        object.realmStore = null;
    }

    /**
     * A shallow copy of every table, taken when a transaction begins so that it can be cancelled.
     */
    synchronized Map<Class<?>, List<RealmObject>> snapshot() {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /**
     * Puts back the rows of a snapshot: rows added since are dropped and removed ones return.
     * Field values changed on stored objects are not rolled back.
     */
    synchronized void restore(Map<Class<?>, List<RealmObject>> snapshot) {
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) row.realmStore = null;
        }
        tables.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : snapshot.entrySet()) {
            tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmObject row : entry.getValue()) row.realmStore = this;
        }
        version++;
    }

    /**
     * Called on commit: results re-query on their next read, and every results with change
     * listeners has them called on the main thread. A commit from another thread reaches those
     * results only with their notification, as a live Realm on a looper thread is updated.
     */
    void committed() {
        final List<RealmResults<?>> toNotify = new ArrayList<>();
        boolean otherThread = Looper.myLooper() != Looper.getMainLooper();
        synchronized (this) {
            version++;
            Iterator<WeakReference<RealmResults<?>>> it = observedResults.iterator();
            while (it.hasNext()) {
                RealmResults<?> results = it.next().get();
                if (results == null) it.remove();
                else toNotify.add(results);
                if (results != null && otherThread) results.held = true;
            }
        }
        if (toNotify.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (RealmResults<?> results : toNotify) {
                    results.notifyListeners();
                }
            }
        });
    }

    synchronized void observe(RealmResults<?> results) {
        for (WeakReference<RealmResults<?>> ref : observedResults) {
            if (ref.get() == results) return;
        }
        observedResults.add(new WeakReference<RealmResults<?>>(results));
    }

    private RealmObject findByKey(Class<?> clazz, Field key, Object value) {
        for (RealmObject row : table(clazz)) {
            Object rowValue = readField(key, row);
            if (value == null ? rowValue == null : value.equals(rowValue)) return row;
        }
        return null;
    }

    /**
     * The persisted fields: every non-static field of the model class and its superclasses up to
     * RealmObject.
     */
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object readField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : persistedFields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
