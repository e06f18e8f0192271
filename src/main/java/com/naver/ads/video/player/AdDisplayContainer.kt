/*
 * Declares the player surface between the ad playback and a media player. It has commands that
 * name the media file they apply to, queries for progress, volume, mute and end, and registration
 * of listeners for playback events.
 */
package com.naver.ads.video.player

import ads.vast.model.AdPodInfo
import ads.vast.model.MediaFileDescriptor
import ads.video.VideoProgressUpdate
import com.naver.ads.video.VideoAdPlayError

/**
 * The player an ad is drawn with: the playback controller loads, plays and stops an ad's media
 * file on it and listens to its playback events.
 */
public interface AdDisplayContainer {
    public fun getAdProgress(): VideoProgressUpdate

    public fun getVolume(): Int

    public fun isMuted(): Boolean

    public fun isEnded(): Boolean

    /**
     * load also takes the pod info, while the other commands name only the media file they act on.
     */
    public fun load(adMediaInfo: MediaFileDescriptor, adPodInfo: AdPodInfo)

    public fun play(adMediaInfo: MediaFileDescriptor)

    public fun seekTo(adMediaInfo: MediaFileDescriptor, positionMillis: Long)

    public fun pause(adMediaInfo: MediaFileDescriptor)

    public fun stop(adMediaInfo: MediaFileDescriptor)

    public fun mute(mute: Boolean)

    public fun release()

    public fun addListener(listener: Listener)

    public fun removeListener(listener: Listener)

    /**
     * Each callback names the media file it concerns, so a listener can tell which ad's playback
     * changed.
     */
    public interface Listener {
        public fun onBuffering(adMediaInfo: MediaFileDescriptor)

        public fun onPrepared(adMediaInfo: MediaFileDescriptor)

        public fun onPlay(adMediaInfo: MediaFileDescriptor)

        public fun onResume(adMediaInfo: MediaFileDescriptor)

        public fun onPause(adMediaInfo: MediaFileDescriptor)

        public fun onEnded(adMediaInfo: MediaFileDescriptor)

        public fun onError(adMediaInfo: MediaFileDescriptor, error: VideoAdPlayError)

        public fun onMuteChanged(adMediaInfo: MediaFileDescriptor, muted: Boolean)
    }
}
