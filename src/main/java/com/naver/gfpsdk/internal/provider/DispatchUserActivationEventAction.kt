/*
 * Forwards a stored player event to the manager's current ad controller view; nothing happens when
 * there is no controller view.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.player.PlayerEvent
import videoads.VideoAdsManager

internal class DispatchUserActivationEventAction(
    private val event: PlayerEvent,
) : (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit {

    override fun invoke(manager: VideoAdsManager, adPlayback: OutStreamVideoAdPlayback) {
        manager.currentAdControllerView?.dispatchEvent(event)
    }
}
