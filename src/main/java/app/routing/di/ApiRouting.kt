package app.routing.di

import dn0.d_2
import kotlin.annotation.AnnotationRetention

/**
 * BINARY retention keeps this qualifier in class files but hides it from runtime reflection.
 */
@d_2
@Retention(AnnotationRetention.BINARY)
annotation class ApiRouting
