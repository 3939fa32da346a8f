// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
// Marks a field as indexed; the in-memory store scans every row, so the mark changes no result.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
