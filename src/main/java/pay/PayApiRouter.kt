package pay

import javax.inject.Qualifier

/**
 * Qualifier for the API router facade of the pay API, kept apart from the MPM one.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PayApiRouter
