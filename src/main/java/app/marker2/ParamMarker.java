package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.AnnotationMarker;

/**
 * CLASS retention means it is recorded in bytecode and invisible to reflection.
 */
@Retention(RetentionPolicy.CLASS)
@AnnotationMarker
public @interface ParamMarker { }
