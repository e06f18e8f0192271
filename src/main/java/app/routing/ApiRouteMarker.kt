/*
 * Hilt qualifier that separates the routing bindings it marks from unmarked bindings of the same
 * type.
 */
package app.routing

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiRouteMarker
