/*
 * Wraps a MutableCollection so that every operation except iterator runs inside
 * synchronized(lock). The lock defaults to a fresh object but can be passed in so several
 * wrappers, or outside code, share one monitor. delegate is open so subclasses such as
 * SynchronizedQueue can expose the same object under a narrower type while still guarding it with
 * this lock.
 */
package util.sync

/**
 * Collection wrapper that runs every call except [iterator] while holding [lock].
 */
open class SynchronizedCollection<E> @JvmOverloads constructor(
    collection: MutableCollection<E>,
    val lock: Any = Any()
) : MutableCollection<E> {
    /**
     * Holds the caller's collection by reference, so changes made through that original reference
     * do not take the lock.
     */
    open val delegate: MutableCollection<E> = collection

    override fun toString(): kotlin.String = synchronized(lock) { delegate.toString() }
    override fun add(element: E): kotlin.Boolean =
        synchronized(lock) { delegate.add(element) }

    override fun addAll(elements: kotlin.collections.Collection<E>): kotlin.Boolean = synchronized(lock) { delegate.addAll(elements) }
    override fun clear(): kotlin.Unit = synchronized(lock) { delegate.clear() }
    override val size: kotlin.Int
        get() = synchronized(lock) { delegate.size }

    override fun contains(element: E): kotlin.Boolean = synchronized(lock) { delegate.contains(element) }
    override fun containsAll(elements: kotlin.collections.Collection<E>): kotlin.Boolean =
        synchronized(lock) { delegate.containsAll(elements) }

    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        synchronized(lock) { other === this || delegate === other }

    override fun hashCode(): kotlin.Int = synchronized(lock) { delegate.hashCode() }
    override fun isEmpty(): kotlin.Boolean = synchronized(lock) { delegate.isEmpty() }
    /**
     * Returned without the lock; callers must hold synchronized(lock) for the whole iteration.
     */
    override fun iterator(): kotlin.collections.MutableIterator<E> = delegate.iterator()
    override fun remove(element: E): kotlin.Boolean = synchronized(lock) { delegate.remove(element) }
    override fun removeAll(elements: kotlin.collections.Collection<E>): kotlin.Boolean =
        synchronized(lock) { delegate.removeAll(elements.toSet()) }

    override fun retainAll(elements: kotlin.collections.Collection<E>): kotlin.Boolean =
        synchronized(lock) { delegate.retainAll(elements.toSet()) }
}
