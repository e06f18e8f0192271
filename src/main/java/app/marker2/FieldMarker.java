/*
 * Empty annotation stored in class files but not exposed at runtime.
 */
package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import java.lang.annotation.Documented;

@Retention(RetentionPolicy.CLASS)
@Documented
public @interface FieldMarker { }
