/*
 * Qualifier that tags the routing bindings so Dagger keeps them apart.
 */
package app.routing.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiRouting
