package com.naver.android.techfinlib.scrap.tracker

/**
 * Tracker labels for queue waiting and job dispatchers.
 */
object DispatcherNames {
    /**
     * Label for waiting in the queue.
     */
    const val waitingInQueue: String = "WaitingInQueue"

    /**
     * Label for the session job dispatcher.
     */
    const val sessionJobDispatcher: String = "SessionJobDispatcher"

    /**
     * Label for the scrap job dispatcher.
     */
    const val scrapJobDispatcher: String = "ScrapJobDispatcher"
}
