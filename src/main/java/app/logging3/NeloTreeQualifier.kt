/*
 * Dagger qualifier marking the Timber.Tree that is backed by NeloLogTree.
 */
package app.logging3

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NeloTreeQualifier
