package com.naver.ads.inspector.neloevent

/**
 * Category of an error sent to the log server; [key] is the value sent.
 */
enum class NeloErrorCategory(val key: String) {
    SDK_ERROR("sdk_error"),
    VIDEO_ERROR("video_error"),
}
