/*
 * Lists tracking events, each with the key that incoming text is matched against and a oneTime
 * flag. Lookup compares keys case-insensitively and falls back to NOT_SUPPORTED rather than null,
 * so callers always receive an event.
 */
package com.naver.ads.video.vast.raw

enum class VastEvent(val key: String, val oneTime: Boolean) {
    MUTE("mute", false),
    UNMUTE("unmute", false),
    PAUSE("pause", false),
    RESUME("resume", false),
    REWIND("rewind", false),
    SKIP("skip", true),

    PLAYER_EXPAND("playerExpand", false),
    EXPAND("expand", false),
    PLAYER_COLLAPSE("playerCollapse", false),
    COLLAPSE("collapse", false),
    FULLSCREEN("fullscreen", false),
    EXIT_FULLSCREEN("exitFullscreen", false),
    NOT_USED("notUsed", false),

    LOADED("loaded", true),

    START("start", true),
    FIRST_QUARTILE("firstQuartile", true),
    MID_POINT("midpoint", true),
    THIRD_QUARTILE("thirdQuartile", true),
    COMPLETE("complete", true),
    PROGRESS("progress", true),

    CLOSE_LINEAR("closeLinear", true),
    CREATIVE_VIEW("creativeView", true),

    ACCEPT_INVITATION("acceptInvitation", false),
    AD_EXPAND("adExpand", false),
    AD_COLLAPSE("adCollapse", false),
    MINIMIZE("minimize", false),

    CLOSE("close", true),
    OVERLAY_VIEW_DURATION("overlayViewDuration", true),
    OTHER_AD_INTERACTION("otherAdInteraction", false),
    NOT_SUPPORTED("notSupported", false);

    companion object {
        @JvmStatic
        fun parse(key: String?): VastEvent = VastEvent.values().find {
            it.key.equals(key, true)
        } ?: NOT_SUPPORTED
    }
}
