/*
 * Pauses through the manager after recording whether the playback was playing. After a stop, the
 * first pause instead clears the pending flag and restores the playback without auto restore.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import videoads.VideoAdsManager

internal class PauseAction(
    private val renderer: OutStreamVideoRenderer,
) : (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit {

    override fun invoke(manager: VideoAdsManager, adPlayback: OutStreamVideoAdPlayback) {
        if (renderer.pendingResume.compareAndSet(true, false)) {
            adPlayback.restore(manager, autoRestore = false)
            return
        }
        renderer.wasPlaying = adPlayback.isPlaying
        manager.pause()
    }
}
