package app.ext

import androidx.core.util.Consumer

/**
 * Lets listeners register for trim-memory callbacks.
 *
 * Implementers need to override both [addOnTrimMemoryListener] and
 * [removeOnTrimMemoryListener].
 */
interface TrimMemorySource {

    /**
     * Adds a listener that will be called when the app wishes for its components to
     * trim their memory usage.
     */
    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    /**
     * Removes a previously registered [listener].
     */
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
