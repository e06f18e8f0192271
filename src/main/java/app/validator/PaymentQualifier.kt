/*
 * Qualifier annotation with BINARY retention: Dagger reads it at compile time, but runtime
 * reflection cannot see it.
 */
package app.validator

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PaymentQualifier
