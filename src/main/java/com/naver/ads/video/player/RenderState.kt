package com.naver.ads.video.player

/**
 * Visibility phases of the play/pause button. Show carries the uptime that auto-hide counts from.
 */
internal sealed interface RenderState {
    /** Controls rendered and will automatically hide after the specified time passes. */
    data class Show(val lastUpdateTimeMillis: Long) : RenderState

    /** Controls rendered and will fade out to nothingness. */
    object FadingOut : RenderState

    /** Controls won't render itself to the screen. */
    object Hidden : RenderState
}
