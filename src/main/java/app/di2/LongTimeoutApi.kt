/*
 * Qualifier marking the Retrofit builder and the Retrofit whose client waits up to 80 seconds for
 * reads.
 */
package app.di2

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LongTimeoutApi
