package app.persistent

/**
 * Read-only collection that the persistent collection interfaces build on.
 */
interface PersistentCollection<out E> : Collection<E>
