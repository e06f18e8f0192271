package app.image.keyer

import coil3.request.Options

/** A function that converts [data] to a key string. */
fun interface Keyer<in T : Any> {

    /**
     * Convert [data] to a key.
     *
     * @param data The data used to construct the key.
     * @param options The current request options.
     * @return The data's key or null if no key should be used.
     */
    fun key(data: T, options: Options): String?
}
