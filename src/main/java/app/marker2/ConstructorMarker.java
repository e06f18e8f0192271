package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.AnnotationMarker;

/**
 * It is retained in bytecode but absent from runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
@AnnotationMarker
public @interface ConstructorMarker { }
