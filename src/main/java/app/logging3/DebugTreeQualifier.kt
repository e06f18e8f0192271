/*
 * Dagger qualifier that tells the debug Timber tree apart from other Timber.Tree bindings.
 */
package app.logging3

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DebugTreeQualifier
