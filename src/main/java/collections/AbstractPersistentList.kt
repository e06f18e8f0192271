/*
 * Base for immutable lists that also implement g_2. Queries are answered through indexOf and
 * listIterator. Each change returns a g_2 and leaves this list as it is: bulk additions go through
 * builder() and then build(), while removals by element go through q3 or a.
 */
package collections

import app.persistent.c_2
import app.persistent.g_2
import collections.o_2

internal abstract class AbstractPersistentList<out E> : AbstractList<E>(), g_2<E> {

    /**
     * indexOf returns -1 when the element is absent, so any other index means the element is
     * present.
     */
    override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        return elements.all { element -> contains(element) }
    }

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(0)

    override fun addAll(elements: Collection<@UnsafeVariance E>): g_2<E> {
        return builder().apply { addAll(elements) }.build()
    }

    override fun clear(): g_2<E> = o_2.b()

    override fun remove(element: @UnsafeVariance E): g_2<E> {
        // If the element is absent, this same instance is returned. Otherwise only the first
        // match, at the index indexOf reports, is passed to q3.
        val index = indexOf(element).takeIf { it != -1 } ?: return this
        return q3(index)
    }

    override fun removeAll(elements: Collection<@UnsafeVariance E>): g_2<E> {
        return a { element -> element in elements }
    }

    override fun retainAll(elements: Collection<@UnsafeVariance E>): g_2<E> {
        // Passes a the opposite test from removeAll's.
        return a { element -> element !in elements }
    }

    override fun subList(fromIndex: Int, toIndex: Int): c_2<E> {
        // Uses g_2's default subList rather than AbstractList's, so the result is typed as c_2.
        return super<g_2>.subList(fromIndex, toIndex)
    }

    override fun addAll(index: Int, collection: Collection<@UnsafeVariance E>): g_2<E> {
        return builder().apply { addAll(index, collection) }.build()
    }
}
