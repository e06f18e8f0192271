package activity.listeners

import androidx.core.util.Consumer

/**
 * Keep the added Consumer to remove it later, because a new lambda with the same body is a
 * different object.
 */
interface MultiWindowListenerOwner {
    /**
     * Add a new listener to receive callbacks when the activity changes to and from
     * [multi-window mode][Activity.isInMultiWindowMode].
     *
     * @param listener the listener to add to receive multi-window mode callbacks.
     */
    fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeChangedInfo>)

    /**
     * Remove an existing listener for multi-window mode changes.
     *
     * @param listener the listener to remove from receiving mode callbacks.
     */
    fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeChangedInfo>)
}
