package anr.watchdog

import android.os.Handler
import android.os.Looper

/**
 * Implementation of the [UiHandler] interface that posts [Runnable] tasks
 * to the main thread using a [Handler].
 *
 * @param looper (optional) The specific [Looper] to use. Defaults to the main [Looper].
 */
class MainThreadHandler @JvmOverloads constructor(
    looper: Looper = Looper.getMainLooper()
) : UiHandler {

    /**
     * Initializes the [Handler] with the provided [looper].
     *
     * @param looper the looper to use for posting runnables
     */
    private val handler: Handler = Handler(looper)

    /**
     * Returns the [Thread] associated with the handler's looper.
     *
     * @return the thread of the looper
     */
    override val looperThread: Thread
        get() = handler.looper.thread

    /**
     * Posts a [Runnable] to the handler's message queue.
     *
     * @param runnable the runnable to be executed
     */
    override fun post(runnable: Runnable) {
        // The Boolean from Handler.post is dropped. If the looper is quitting, the reset never
        // runs and every later interval reads as a stall.
        handler.post(runnable)
    }
}
