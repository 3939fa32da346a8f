// Stand-in for RxBus (com.hwangjr.rxbus 1.x), which is not served: the tag a subscriber listens on.
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {
    /** The tag of subscribers that name none and of events posted without one. */
    String DEFAULT = "rxbus_default_tag";

    String value() default DEFAULT;
}
