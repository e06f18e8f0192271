package app.persistent

/**
 * A [PersistentList] whose update operations return the resulting list.
 *
 * A mutable counterpart can be obtained with [builder].
 */
interface PersistentListUpdater<E> : PersistentList<E>, PersistentCollectionUpdater<E> {

    /**
     * Narrows the return type so that filtering a list yields a PersistentListUpdater. The
     * index-based operations (add at index, addAll at index, removeAt, set) then stay available on
     * the result without a cast. Returns the list keeping only the elements for which [predicate]
     * returns true.
     */
    override fun filter(predicate: (E) -> Boolean): PersistentListUpdater<E>

    /**
     * Returns the list with the element inserted at [index].
     */
    fun add(index: Int, element: E): PersistentListUpdater<E>

    /**
     * Returns the list with the [element] added.
     */
    override fun add(element: E): PersistentListUpdater<E>

    /**
     * Returns the list with [c] inserted at [index].
     */
    fun addAll(index: Int, c: Collection<E>): PersistentListUpdater<E>

    /**
     * Returns the list with [elements] added.
     */
    override fun addAll(elements: Collection<E>): PersistentListUpdater<E>

    /**
     * Builds a mutable version of this persistent list.
     */
    override fun builder(): PersistentListBuilder<E>

    /**
     * Returns the list with all elements removed.
     */
    override fun clear(): PersistentListUpdater<E>

    /**
     * Returns the list with the element at [index] removed.
     */
    fun removeAt(index: Int): PersistentListUpdater<E>

    /**
     * Returns the list with [element] removed.
     */
    override fun remove(element: E): PersistentListUpdater<E>

    /**
     * Returns the list with [elements] removed.
     */
    override fun removeAll(elements: Collection<E>): PersistentListUpdater<E>

    /**
     * Returns the list keeping only the elements contained in [elements].
     */
    override fun retainAll(elements: Collection<E>): PersistentListUpdater<E>

    /**
     * Returns the list with the element at [index] replaced by [element].
     */
    operator fun set(index: Int, element: E): PersistentListUpdater<E>

    /**
     * A mutable list from which a persistent list is built.
     */
    interface PersistentListBuilder<E> : PersistentCollectionUpdater.PersistentCollectionBuilder<E>, MutableList<E> {

        /**
         * Returns a persistent list with the same elements.
         */
        override fun build(): PersistentListUpdater<E>
    }
}
