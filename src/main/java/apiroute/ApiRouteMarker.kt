/*
 * Defines a Hilt qualifier that tags the routing spec, router and facade bindings.
 */
package apiroute

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiRouteMarker
