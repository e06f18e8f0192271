package app.persistent

/**
 * A [PersistentCollection] whose update operations return the resulting collection.
 *
 * A mutable counterpart can be obtained with [builder].
 */
interface PersistentCollectionUpdater<E> : PersistentCollection<E> {

    /**
     * Returns the collection keeping only the elements for which [predicate] returns true. Like
     * every update here, the result is returned rather than applied to the receiver, so callers
     * must use the returned value. List and set updaters override this to narrow the return type.
     */
    fun filter(predicate: (E) -> Boolean): PersistentCollectionUpdater<E>

    /**
     * Returns the collection with [element] added.
     */
    fun add(element: E): PersistentCollectionUpdater<E>

    /**
     * Returns the collection with [elements] added.
     */
    fun addAll(elements: Collection<E>): PersistentCollectionUpdater<E>

    /**
     * Builds a mutable version of this persistent collection.
     */
    fun builder(): PersistentCollectionBuilder<E>

    /**
     * Returns the collection with all elements removed.
     */
    fun clear(): PersistentCollectionUpdater<E>

    /**
     * Returns the collection with [element] removed.
     */
    fun remove(element: E): PersistentCollectionUpdater<E>

    /**
     * Returns the collection with [elements] removed.
     */
    fun removeAll(elements: Collection<E>): PersistentCollectionUpdater<E>

    /**
     * Returns the collection keeping only the elements contained in [elements].
     */
    fun retainAll(elements: Collection<E>): PersistentCollectionUpdater<E>

    /**
     * A mutable collection from which a persistent collection is built.
     */
    interface PersistentCollectionBuilder<E> : MutableCollection<E> {

        /**
         * Returns a persistent collection with the same elements.
         */
        fun build(): PersistentCollectionUpdater<E>
    }
}
