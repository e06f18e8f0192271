package app.view.pooling

/**
 * Holds the listeners registered on a view; notifies them in reverse order of registration.
 */
public class PoolingContainerListenerHolder {
    internal val listeners = ArrayList<PoolingContainerListener>()
    internal fun notifyListenersReleased() {
        // Walks indices backwards so the last-registered listener runs first.
        for (l in listeners.indices.reversed()) {
            listeners[l].onRelease()
        }
    }

    internal fun addListener(listener: PoolingContainerListener) {
        // Duplicates are kept, so adding a listener twice gives two onRelease calls.
        listeners += listener
    }

    internal fun removeListener(listener: PoolingContainerListener) {
        // Removes only the first matching occurrence.
        listeners.remove(listener)
    }
}
