package coil3.network.internal

/**
 * Lazily computes a value once from the parameter passed to the first [getValue] call,
 * using double-checked locking.
 */
internal class SynchronizedLazyImpl<in P, out T : Any>(initializer: (P) -> T) {

    private var initializer: ((P) -> T)? = initializer
    @Volatile
    private var value: Any? = UNINITIALIZED

    fun getValue(parameter: P): T {
        val v1 = value
        // Fast path without the lock; once set, later calls ignore their parameter.
        if (v1 !== UNINITIALIZED) {
            @Suppress("UNCHECKED_CAST")
            return v1 as T
        }

        return synchronized(this) {
            val v2 = value
            if (v2 !== UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                v2 as T
            } else {
                val i = initializer!!
                val v3 = i(parameter)
                value = v3
                // Dropping the initializer releases what it captured; it can never run twice.
                initializer = null
                v3
            }
        }
    }
}
