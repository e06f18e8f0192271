/*
 * Resumes playback on a user play request. A pending resume left by a stop is consumed first: it
 * restores the playback and auto restores unless the user paused.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import videoads.VideoAdsManager

internal class PlayAction(
    private val renderer: OutStreamVideoRenderer,
) : (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit {

    override fun invoke(manager: VideoAdsManager, adPlayback: OutStreamVideoAdPlayback) {
        if (renderer.pendingResume.compareAndSet(true, false)) {
            adPlayback.restore(manager, autoRestore = !renderer.pausedByUser)
            return
        }
        if (adPlayback.isEnded) {
            // When the ad has ended with a source, play restarts it from the beginning.
            if (adPlayback.source != null) {
                adPlayback.player.seekTo(0L)
            }
            manager.resume()
            return
        }
        // A user pause blocks resuming here, although an ended ad above resumes regardless.
        if (renderer.pausedByUser) {
            return
        }
        manager.resume()
    }
}
