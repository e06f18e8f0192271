/*
 * Empty annotation kept in compiled classes, absent from runtime reflection.
 */
package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import java.lang.annotation.Documented;

@Retention(RetentionPolicy.CLASS)
@Documented
public @interface LocalMarker { }
