/*
 * Runs PlayAction only when the renderer has both a manager and a playback.
 */
package com.naver.gfpsdk.internal.provider

internal class PlayRunner(
    private val renderer: OutStreamVideoRenderer,
) : () -> Unit {

    override fun invoke() {
        renderer.runWithPlayer(PlayAction(renderer))
    }
}
