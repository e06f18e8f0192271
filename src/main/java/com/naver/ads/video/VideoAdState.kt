package com.naver.ads.video

/**
 * Playback state of a video ad.
 */
enum class VideoAdState {
    STATE_NONE,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_ENDED,
}
