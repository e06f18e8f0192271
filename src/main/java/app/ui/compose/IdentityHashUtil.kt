/*
 * Wraps System.identityHashCode, which hashes by object identity and ignores any overridden
 * hashCode; null gives 0.
 */
package app.ui.compose

internal fun identityHash(instance: Any?): Int = System.identityHashCode(instance)
