package keyer

import coil.request.Options

/**
 * A keyer generates keys for input data.
 */
fun interface Keyer<T : Any> {

    /**
     * Return the cache key for [data] or null to indicate no such key exists.
     */
    fun key(data: T, options: Options): String?
}
