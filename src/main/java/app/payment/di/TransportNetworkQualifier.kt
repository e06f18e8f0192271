/*
 * Qualifier that separates the transport-only OkHttp and Retrofit chain from the unqualified
 * bindings of the same types.
 */
package app.payment.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class TransportNetworkQualifier
