/*
 * Runs action while holding lock's monitor and releases it even when action throws.
 */
package app.sync

inline fun <T> withLock(lock: Any, action: () -> T): T = synchronized(lock, action)
