package com.naver.ads.video.player

import ads.video.VideoProgressUpdate

/**
 * Gives the playback progress of the content an in-stream ad plays in.
 */
fun interface ContentProgressProvider {
    fun getContentProgress(): VideoProgressUpdate
}
