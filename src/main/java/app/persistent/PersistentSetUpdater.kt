package app.persistent

/**
 * A [PersistentSet] whose update operations return the resulting set.
 *
 * A mutable counterpart can be obtained with [builder].
 */
interface PersistentSetUpdater<E> : PersistentSet<E>, PersistentCollectionUpdater<E> {

    /**
     * Narrows the return type so that filtering a set yields a PersistentSetUpdater rather than
     * the general collection updater. Returns the set keeping only the elements for which
     * [predicate] returns true.
     */
    override fun filter(predicate: (E) -> Boolean): PersistentSetUpdater<E>

    /**
     * Returns the set with [element] added.
     */
    override fun add(element: E): PersistentSetUpdater<E>

    /**
     * Returns the set with [elements] added.
     */
    override fun addAll(elements: Collection<E>): PersistentSetUpdater<E>

    /**
     * Builds a mutable version of this persistent set.
     */
    override fun builder(): PersistentSetBuilder<E>

    /**
     * Returns the set with all elements removed.
     */
    override fun clear(): PersistentSetUpdater<E>

    /**
     * Returns the set with [element] removed.
     */
    override fun remove(element: E): PersistentSetUpdater<E>

    /**
     * Returns the set with [elements] removed.
     */
    override fun removeAll(elements: Collection<E>): PersistentSetUpdater<E>

    /**
     * Returns the set keeping only the elements contained in [elements].
     */
    override fun retainAll(elements: Collection<E>): PersistentSetUpdater<E>

    /**
     * A mutable set from which a persistent set is built.
     */
    interface PersistentSetBuilder<E> : PersistentCollectionUpdater.PersistentCollectionBuilder<E>, MutableSet<E> {

        /**
         * Returns a persistent set with the same elements.
         */
        override fun build(): PersistentSetUpdater<E>
    }
}
