/*
 * Stops the ad: records whether it was playing, clears playWhenReady, saves the mute state, resets
 * progress, releases the player and pauses the manager.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import videoads.AdProgress
import videoads.VideoAdsManager

internal class StopAction(
    private val renderer: OutStreamVideoRenderer,
) : (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit {

    override fun invoke(manager: VideoAdsManager, adPlayback: OutStreamVideoAdPlayback) {
        // Makes the next play or pause restore the playback.
        renderer.pendingResume.set(true)
        renderer.wasPlaying = adPlayback.isPlaying
        adPlayback.playWhenReady = false
        adPlayback.player.apply {
            adPlayback.muted = isMuted()
            adPlayback.adProgress = AdProgress.INITIAL
            release()
        }
        manager.pause()
    }
}
