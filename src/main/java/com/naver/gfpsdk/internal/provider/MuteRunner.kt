/*
 * Sets the mute state on the renderer's playback and on its player; without a playback it does
 * nothing.
 */
package com.naver.gfpsdk.internal.provider

internal class MuteRunner(
    private val renderer: OutStreamVideoRenderer,
    private val muted: Boolean,
) : () -> Unit {

    override fun invoke() {
        renderer.playback?.apply {
            this.muted = this@MuteRunner.muted
            player.mute(this@MuteRunner.muted)
        }
    }
}
