package com.naver.ads.video.player

import com.naver.ads.video.VideoAdErrorCode

/**
 * An error of a UI element of a video ad, with the VAST error code to report.
 */
sealed class UiElementError(val errorCode: VideoAdErrorCode) {
    /**
     * The companion ad [companion] could not be shown.
     */
    class CompanionAdError(val companion: TrackingProvider?, errorCode: VideoAdErrorCode) : UiElementError(errorCode)
}
