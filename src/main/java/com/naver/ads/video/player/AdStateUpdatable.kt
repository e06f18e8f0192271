/*
 * Receives playback state: ad state, current progress and mute status.
 */
package com.naver.ads.video.player

import com.naver.ads.video.VideoAdState
import ads.video.VideoProgressUpdate

interface AdStateUpdatable {
    fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean)
}
