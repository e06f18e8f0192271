/*
 * Runs a block under synchronized; requireLock returns ref, or a new object when null.
 */
package util2

internal inline fun <R> synchronizedBlock(lock: Any, block: () -> R): R {
    return synchronized(lock = lock) {
        block()
    }
}

internal fun requireLock(ref: Any? = null): Any {
    return ref ?: Any()
}
