/*
 * Qualifier marking the Retrofit and the payment data source that are bound to the base app API.
 */
package app.di2

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseApi
