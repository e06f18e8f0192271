package com.naver.gfpsdk.internal

internal abstract class EventTracker {
    abstract val name: String
    var tag: String? = null
    abstract fun isOneTime(): Boolean
    abstract fun isInProgress(): Boolean
    abstract var uri: String
    abstract fun setActive(active: Boolean)

    /**
     * Same as setActive(true).
     */
    fun activate() {
        setActive(true)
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
