/*
 * Memberless annotation for types only; default class retention hides it from reflection.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
public @interface TypeScopedMarker {}
