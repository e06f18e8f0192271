/*
 * Contract for controlling an ad video's playback, mute state and seeking, reading its progress
 * and forwarding player control events; state changes and ad events are reported back through the
 * VideoControllerCallback registered with setCallback.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.player.ControlsEvent
import ads.video.VideoProgressUpdate

interface VideoController {

    val isPlaying: Boolean

    val isMuted: Boolean

    fun play()

    fun pause()

    fun stop()

    fun mute(muted: Boolean)

    fun seekTo(positionMillis: Long)

    fun dispatchUserActivationPlayerEvent(event: ControlsEvent)

    fun setCallback(callbacks: VideoControllerCallback)

    fun getAdProgress(): VideoProgressUpdate

    interface VideoControllerCallback {
        fun onPlay()

        fun onPause()

        fun onAdCompleted()

        fun onMuteChanged(muted: Boolean)

        fun onAdProgressUpdated(adProgress: VideoProgressUpdate)

        fun onAdEvent(eventType: VideoAdEventType)
    }
}
