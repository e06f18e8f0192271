/*
 * Gives each tracked ad event the string key and one-time flag that EventTrackerKey requires.
 * CLICKED, START_ERROR and BOUNCE are the only repeatable entries.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.gfpsdk.internal.EventTracker.EventTrackerKey

enum class EventTrackingType(
    override val key: String,
    override val oneTime: Boolean
) : EventTrackerKey {
    ACK_IMPRESSION("ackImpressions", true),
    CLICKED("clicks", false),
    COMPLETED("completions", true),
    MUTED("mute", true),
    ATTACHED("attached", true),
    RENDERED_IMPRESSION("renderedImpressions", true),
    VIEWABLE_IMPRESSION("viewableImpressions", true),
    LOAD_ERROR("loadErrors", true),
    START_ERROR("startErrors", false),
    LAZY_RENDER_MEDIA_FAILED("lazyRenderMediaFailed", true),
    CLOSED("close", true),
    V_IMP_1PX("vimp1px", true),
    V_IMP_100("vimp100", true),
    V_IMP_100P("vimp100p", true),
    BOUNCE("bounce", false);

    /**
     * This is fixed for every constant rather than set per entry, so none is a progress event.
     */
    override val progress: Boolean = false
}
