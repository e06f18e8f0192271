/*
 * JVM actual of withLock: runs action while synchronized on lock and returns its result.
 */
package util.lock

actual inline fun <T> withLock(lock: Any, action: () -> T): T = synchronized(lock) { action() }
