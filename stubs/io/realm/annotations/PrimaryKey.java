// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
// Marks the field that copyToRealmOrUpdate matches on; kept at run time because the in-memory store finds it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
