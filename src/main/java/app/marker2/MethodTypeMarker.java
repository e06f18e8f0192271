/*
 * Member-less annotation that @Target limits to types and methods; it stays in class files but is
 * not readable by runtime reflection.
 */
package app.marker2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import java.lang.annotation.Documented;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface MethodTypeMarker { }
