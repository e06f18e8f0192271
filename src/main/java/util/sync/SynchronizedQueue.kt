/*
 * Adds the Queue operations to SynchronizedCollection, each run under the same inherited lock, so
 * queue and collection calls on one instance exclude each other. remove() and element() pass on
 * the delegate's exception when the queue is empty, while poll and peek return null.
 */
package util.sync

import java.util.Queue

open class SynchronizedQueue<E> @JvmOverloads constructor(
    queue: Queue<E?>,
    lock: Any = Any()
):
    SynchronizedCollection<E?>(queue, lock), Queue<E?> {
    /**
     * The cast always holds because the constructor only accepts a Queue.
     */
    override val delegate: Queue<E?>
        get() = super.delegate as Queue<E?>

    override fun poll(): E? {
        synchronized(lock) { return delegate.poll() }
    }

    override fun remove(): E? {
        synchronized(lock) { return delegate.remove() }
    }

    override fun peek(): E? {
        synchronized(lock) { return delegate.peek() }
    }

    override fun offer(element: E?): Boolean {
        synchronized(lock) { return delegate.offer(element) }
    }

    override fun element(): E? {
        synchronized(lock) { return delegate.element() }
    }

    override fun equals(other: Any?): Boolean {
        // The identity check needs no lock, so it returns before taking it.
        if (other === this) return true
        synchronized(lock) { return delegate.equals(other) }
    }

    override fun hashCode(): Int {
        synchronized(lock) { return delegate.hashCode() }
    }
}
