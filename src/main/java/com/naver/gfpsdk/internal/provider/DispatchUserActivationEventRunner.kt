/*
 * Defers a player event dispatch to the renderer, which runs it only when both the manager and the
 * playback exist.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.player.PlayerEvent

internal class DispatchUserActivationEventRunner(
    private val renderer: OutStreamVideoRenderer,
    private val event: PlayerEvent,
) : () -> Unit {

    override fun invoke() {
        renderer.runWithPlayer(DispatchUserActivationEventAction(event))
    }
}
