/*
 * Marks a type with an annotation class as its value. CLASS retention keeps the mark in class
 * files, but it cannot be read by reflection at run time.
 */
package ads.reflect;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ReflectionTarget {
    /**
     * Returns the value of the ReflectionTarget annotation.
     */
    Class<? extends Annotation> value();
}
