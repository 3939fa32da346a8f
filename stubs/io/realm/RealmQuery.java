// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on the fields of one model class, matched against the stored objects by reflection.
 */
public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        conditions.add(new Condition(RealmStore.field(clazz, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    /**
     * Live results: they follow later commits.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, new ArrayList<>(conditions));
    }

    /**
     * The first match, or null.
     */
    public E findFirst() {
        List<E> rows = store.select(clazz, conditions);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return store.select(clazz, conditions).size();
    }

    /**
     * Field equals value; integer values of any width compare by number.
     */
    static final class Condition {
        private final Field field;
        private final Object value;

        Condition(Field field, Object value) {
            this.field = field;
            this.value = value;
        }

        boolean matches(Object row) {
            Object actual = RealmStore.readField(field, row);
            if (value == null || actual == null) return value == actual;
            if (value instanceof Number && actual instanceof Number) {
                return ((Number) value).longValue() == ((Number) actual).longValue();
            }
            return value.equals(actual);
        }
    }
}
