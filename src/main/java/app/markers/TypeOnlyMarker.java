/*
 * Memberless marker annotation that may be placed on type declarations only.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
public @interface TypeOnlyMarker {}
