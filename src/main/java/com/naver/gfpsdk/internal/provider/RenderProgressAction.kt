/*
 * On each progress update, refreshes the view's progress against the auto play delay and pauses
 * once when the position passes that delay.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import videoads.AdProgress
import videoads.VideoAdsManager

internal class RenderProgressAction(
    private val adProgress: AdProgress,
    private val renderer: OutStreamVideoRenderer,
) : (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit {

    override fun invoke(manager: VideoAdsManager, adPlayback: OutStreamVideoAdPlayback) {
        val currentPositionMillis = adProgress.positionMillis
        renderer.renderView!!.updateProgress(
            currentPositionMillis = currentPositionMillis,
            totalDurationMillis = renderer.autoPlayDelayMillis,
            autoPlay = adPlayback.playWhenReady,
        )
        // With a 5000 ms delay, position 5001 pauses. compareAndSet lets only the first crossing
        // pause, and an unlimited delay never triggers a pause.
        if (currentPositionMillis > renderer.autoPlayDelayMillis) {
            val wasPause = renderer.autoPauseFlag.compareAndSet(false, true)
            if (wasPause) {
                manager.pause()
            }
        }
    }
}
