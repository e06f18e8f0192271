package qualifier

import javax.inject.Qualifier

/** Marks the local one of two data sources of the same type. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalSource

/** Marks the remote one of two data sources of the same type. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteSource
