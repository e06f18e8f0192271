/*
 * When rendering completes, copies the playback's progress, mute and playing state into the
 * renderer and clears playWhenReady, so the next render does not auto play.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import videoads.VideoAdsManager

internal class RenderCompletedAction(
    private val renderer: OutStreamVideoRenderer,
) : (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit {

    override fun invoke(manager: VideoAdsManager, adPlayback: OutStreamVideoAdPlayback) {
        renderer.apply {
            adProgress = adPlayback.adProgress
            muted = adPlayback.player.isMuted().also {
                adPlayback.muted = it
            }
            playWhenReady = false
            wasPlaying = adPlayback.isPlaying
        }
    }
}
