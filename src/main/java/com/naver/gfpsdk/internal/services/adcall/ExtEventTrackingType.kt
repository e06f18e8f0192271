/*
 * Gives four extra control events their EventTrackerKey string keys. Every entry here is one-time
 * and none is a progress event.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.gfpsdk.internal.EventTracker.EventTrackerKey

enum class ExtEventTrackingType(override val key: String) : EventTrackerKey {
    COLLAPSE("collapse"),
    EXPAND("expand"),
    RESUME_BTN("resumeBtn"),
    PAUSE_BTN("pauseBtn");

    override val oneTime: Boolean = true

    override val progress: Boolean = false
}
