/*
 * Describes an ad event as a type plus string extras, with the listener that receives it and the
 * enum of event kinds.
 */
package com.naver.gfpsdk.internal.mediation.nda

interface AdEvent {
    val type: AdEventType

    val extra: Map<String, String>

    /**
     * As a fun interface, a listener can be given as a lambda.
     */
    fun interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }

    enum class AdEventType {
        AD_CLICKED,
        AD_MUTED,
        FULL_SCREEN_AD_CLOSED,
        FULL_SCREEN_AD_START,
        FULL_SCREEN_AD_IMPRESSION,
        FULL_SCREEN_AD_COMPLETE,
        MARKUP_AD_LOADED,
        MARKUP_AD_META_CHANGED,
        MARKUP_AD_RESIZED,
        MARKUP_AD_UNLOADED,
        LAZY_RENDER_MEDIA_FAILED
    }
}
