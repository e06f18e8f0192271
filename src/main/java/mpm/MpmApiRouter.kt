package mpm

import javax.inject.Qualifier

/**
 * Qualifier for the API router facade that builds the MPM resource pages (bill validation), kept
 * apart from the pay API's facade.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MpmApiRouter
