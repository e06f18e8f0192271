/*
 * Holds a value only weakly, so get returns null once it is garbage collected or cleared.
 */
package compose.util

import java.lang.ref.WeakReference

class WeakHolder<T>(reference: T) {
    private val reference: WeakReference<T> = WeakReference(reference)

    fun clear() {
        reference.clear()
    }

    fun get(): T? = reference.get()
}
