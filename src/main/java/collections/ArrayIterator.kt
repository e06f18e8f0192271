/*
 * Walks buffer in both directions on top of a_2. next reads at d() and then passes d()+1 to f.
 * previous first passes d()-1 to f and then reads at d(). Both throw NoSuchElementException when
 * no element lies that way.
 */
package collections

import java.util.NoSuchElementException
import collections.a_2

internal class ArrayIterator<out T>(
    val buffer: Array<out T>,
    index: Int,
    size: Int,
) : a_2<T>(index, size) {
    override fun next(): T {
        if (hasNext()) {
            val current = d()
            f(current + 1)
            return buffer[current]
        }
        throw NoSuchElementException()
    }

    override fun previous(): T {
        if (hasPrevious()) {
            f(d() - 1)
            return buffer[d()]
        }
        throw NoSuchElementException()
    }
}
