// Stand-in for PlaceHolderView (com.mindorks.placeholderview), which is not served: the entry animation of an item view class (a library animation code; the stand-in plays a fade-in).
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Animate {
    int value();
}
