/*
 * Converts a value of type T to V for an image request, using its Options; the result may be null.
 */
package galvotia

import coil3.request.Options

interface Mapper<T : Any, V : Any> {

    fun map(data: T, options: Options): V?

}
