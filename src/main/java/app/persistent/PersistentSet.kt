package app.persistent

/**
 * A read-only set that is also a [PersistentCollection].
 */
interface PersistentSet<out E> : Set<E>, PersistentCollection<E>
