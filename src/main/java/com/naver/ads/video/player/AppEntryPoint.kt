package com.naver.ads.video.player

import ads.vast.model.AdPodInfo
import ads.vast.model.MediaFileDescriptor
import ads.video.VideoProgressUpdate
import com.naver.ads.video.VideoAdPlayError

/**
 * The player an ad display container drives: it loads, plays, pauses, seeks and stops one media
 * file of an ad and tells its listeners what the playback did.
 */
interface AppEntryPoint {
    fun getAdProgress(): VideoProgressUpdate

    /** The volume from 0 to 100. */
    fun getVolume(): Int

    fun isMuted(): Boolean

    fun isEnded(): Boolean

    fun load(adMediaInfo: MediaFileDescriptor, adPodInfo: AdPodInfo)

    fun play(adMediaInfo: MediaFileDescriptor)

    fun seekTo(adMediaInfo: MediaFileDescriptor, positionMillis: Long)

    fun pause(adMediaInfo: MediaFileDescriptor)

    fun stop(adMediaInfo: MediaFileDescriptor)

    fun mute(mute: Boolean)

    fun release()

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** What the playback of a media file did. */
    interface Listener {
        fun onBuffering(adMediaInfo: MediaFileDescriptor)

        fun onPrepared(adMediaInfo: MediaFileDescriptor)

        fun onPlay(adMediaInfo: MediaFileDescriptor)

        fun onPause(adMediaInfo: MediaFileDescriptor)

        fun onResume(adMediaInfo: MediaFileDescriptor)

        fun onEnded(adMediaInfo: MediaFileDescriptor)

        fun onError(adMediaInfo: MediaFileDescriptor, error: VideoAdPlayError)

        fun onMuteChanged(adMediaInfo: MediaFileDescriptor, muted: Boolean)
    }
}
