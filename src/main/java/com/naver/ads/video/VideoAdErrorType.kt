package com.naver.ads.video

/**
 * Whether a video ad failed while loading or while playing.
 */
enum class VideoAdErrorType {
    LOAD,
    PLAY,
}
