/*
 * Member-less annotation whose CLASS retention keeps it in bytecode only, not reflection.
 */
package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import java.lang.annotation.Documented;

@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ConstructorMarker { }
