package activity.listeners

import androidx.core.util.Consumer

/**
 * ListenerLast is suppressed on both methods, where the listener is the only parameter. Removing
 * requires the same Consumer object that was added.
 */
interface PictureInPictureListenerOwner {
    /**
     * Add a new listener to receive callbacks when the activity changes to and from
     * [picture-in-picture mode][Activity.isInPictureInPictureMode].
     *
     * @param listener the listener to add to receive picture-in-picture mode callbacks.
     */
    @Suppress("ListenerLast")
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeChangedInfo>)

    /**
     * Remove an existing listener for picture-in-picture mode changes.
     *
     * @param listener the listener to remove from receiving mode callbacks.
     */
    @Suppress("ListenerLast")
    fun removeOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeChangedInfo>
    )
}
