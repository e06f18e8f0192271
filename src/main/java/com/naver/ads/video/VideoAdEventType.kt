package com.naver.ads.video

/**
 * Events of a video ad, from loading to completion, including the user's clicks on its controls.
 */
enum class VideoAdEventType {
    LOADED,
    MEDIA_LOADED,
    CONTENT_PAUSE_REQUESTED,
    CONTENT_RESUME_REQUESTED,
    STARTED,
    AD_PROGRESS,
    AD_BUFFERING,
    FIRST_QUARTILE,
    MID_POINT,
    THIRD_QUARTILE,
    COMPLETED,
    ALL_ADS_COMPLETED,
    PAUSED,
    RESUMED,
    MUTED,
    UNMUTED,
    SKIPPED,
    SKIPPABLE_STATE_CHANGED,
    AD_CLICKED,
    AD_CLICKED_BUT_NOT_WORK,
    ICON_CLICKED,
    PAUSE_CLICKED,
    RESUME_CLICKED,
    REWIND_CLICKED,
    MUTE_CLICKED,
    UNMUTE_CLICKED,
    AD_CLOSE_REQUESTED,
    LOG,
}
