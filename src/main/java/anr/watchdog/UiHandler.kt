package anr.watchdog

/**
 * An interface for posting [Runnable] tasks and accessing the looper [Thread].
 */
interface UiHandler {
    /**
     * Post a [Runnable].
     *
     * @param runnable the runnable to post.
     */
    fun post(runnable: Runnable)

    /**
     * Get the thread associated with the handler's looper.
     *
     * @return the looper thread for the handler.
     */
    val looperThread: Thread
}
