// Stand-in for the SingleClick AspectJ annotation (not served by any registry): only the members this app calls.
package cn.leo.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler whose repeat clicks within value() milliseconds should be ignored. The
 * library did that by AspectJ weaving, which this build does not do, so the annotation has no
 * effect here.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    int value() default 500;
}
