/*
 * Seeks the player to the given position; does nothing without a playback or while the playback
 * has no source.
 */
package com.naver.gfpsdk.internal.provider

internal class SeekToRunner(
    private val renderer: OutStreamVideoRenderer,
    private val positionMillis: Long,
) : () -> Unit {

    override fun invoke() {
        renderer.playback?.apply {
            if (source == null) {
                return@apply
            }
            player.seekTo(positionMillis)
        }
    }
}
