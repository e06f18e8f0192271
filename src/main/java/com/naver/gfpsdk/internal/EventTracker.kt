package com.naver.gfpsdk.internal

abstract class EventTracker {
    abstract val uri: String
    abstract val oneTime: Boolean
    abstract var fired: Boolean

    /**
     * Path appended to [uri] when the tracker is sent.
     */
    abstract var postfixPath: String

    val isOneTime: Boolean
        get() = oneTime

    fun markFired() {
        fired = true
    }

    /**
     * Key under which EventTrackerContainer groups trackers.
     */
    interface EventTrackerKey {
        val key: String
        val progress: Boolean
        val oneTime: Boolean
    }
}
