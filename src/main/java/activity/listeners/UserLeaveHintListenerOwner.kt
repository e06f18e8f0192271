package activity.listeners

/**
 * Plain Runnables are used, so no data reaches the listeners, only the fact that the hint
 * occurred.
 */
interface UserLeaveHintListenerOwner {
    /**
     * Add a new listener to receive calls to [.onUserLeaveHint].
     *
     * @param listener the listener to add
     */
    fun addOnUserLeaveHintListener(listener: Runnable)

    /**
     * Remove an existing listener for user leave hints.
     *
     * @param listener the listener to remove from receiving hint callbacks.
     */
    fun removeOnUserLeaveHintListener(listener: Runnable)
}
