package com.naver.ads.video.player

import java.util.EnumSet

/**
 * Represents the video player or video processing state.
 */
public enum class PlaybackState {
    IDLE,
    PREPARING,
    PREPARED,

    /**
     * Playing the video.
     */
    PLAYING,
    PAUSED,

    /**
     * Video playing has been finished.
     */
    ENDED;

    public companion object {
        /**
         * Returns whether [state] is [PREPARED], [PLAYING], [PAUSED] or [ENDED].
         */
        @JvmStatic
        public fun isInPlaybackState(state: PlaybackState?): Boolean {
            // A null state is not contained, so it gives false. IDLE and PREPARING also give
            // false.
            return EnumSet.of(
                PREPARED,
                PLAYING,
                PAUSED,
                ENDED
            ).contains(state)
        }
    }
}
