/*
 * Declares audio focus control with a loss and none callback. create returns the internal
 * AudioFocusManager built from a Context and a Handler, and callers pass their
 * AudioFocusChangeCallback to enable.
 */
package ads.video

import android.content.Context
import android.os.Handler
import com.naver.ads.internal.video.AudioFocusManager as AudioFocusManagerImpl

interface AudioFocusManager {
    fun requestAudioFocus()
    fun abandonAudioFocusIfHeld()
    fun enable(callback: AudioFocusChangeCallback)
    fun disable()

    val audioFocusChangeCallbacks: AudioFocusChangeCallback?

    interface AudioFocusChangeCallback {
        fun onAudioFocusLoss()
        fun onAudioFocusNone()
    }

    companion object {
        @JvmStatic
        fun create(context: Context, eventHandler: Handler): AudioFocusManager =
            AudioFocusManagerImpl(context, eventHandler)
    }
}
