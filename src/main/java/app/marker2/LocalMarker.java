package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.AnnotationMarker;

/**
 * It is kept in class files, but reflection cannot see it.
 */
@Retention(RetentionPolicy.CLASS)
@AnnotationMarker
public @interface LocalMarker { }
