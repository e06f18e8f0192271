package video

import ads.video.R

/**
 * The video ad views' shared texts: the mute button is described by the action it offers, as the
 * player's controls describe theirs.
 */
object AdSystem {
    object StringRes {
        @androidx.annotation.StringRes
        val mutedDescription: Int = R.string.unmute

        @androidx.annotation.StringRes
        val unmutedDescription: Int = R.string.mute
    }
}
