/*
 * Gives read-only lists a default subList that returns a view over the list instead of a copy.
 * Slicing a slice stays anchored to the same root.
 */
package app.persistent

import counter.e_2

/**
 * A read-only list whose [subList] is itself a [PersistentList].
 */
interface PersistentList<out E> : List<E>, PersistentCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> = SubList(this, fromIndex, toIndex)

    /**
     * View of [root] from [offset] (inclusive) to [endIndex] (exclusive).
     */
    private class SubList<out E>(val root: PersistentList<E>, private val offset: Int, private val endIndex: Int) : AbstractList<E>(),
        PersistentList<E> {
        private var count: Int

        init {
            e_2.c(offset, endIndex, root.size)
            // count is fixed at creation, so the view's size does not follow later changes to
            // root's size.
            count = endIndex - offset
        }

        override fun get(index: Int): E {
            e_2.a(index, count)
            // Reads are shifted by offset; with offset 2, index 1 reads root[3].
            return root[offset + index]
        }

        override val size: Int
            get() = count

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            e_2.c(fromIndex, toIndex, count)
            // Offsets are added to the root's instead of wrapping this view. For example,
            // subList(1, 3) of a view at offset 2 covers root indices 3 and 4.
            return SubList(root, fromIndex + offset, toIndex + offset)
        }
    }
}
