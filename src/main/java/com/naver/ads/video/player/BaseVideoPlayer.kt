package com.naver.ads.video.player

import ads.video.AudioFocusManager
import android.content.Context
import android.net.Uri
import android.view.TextureView
import video.provider.PlayerProvider

/**
 * A video player the ad playback drives: it plays one media source onto a texture view and
 * reports its state to its listeners. play, pause, stop, release and mute take and give back the
 * audio focus around the player's own work.
 */
abstract class BaseVideoPlayer(protected val context: Context) {
    abstract val playbackState: PlaybackState

    abstract val audioFocusManager: AudioFocusManager?

    abstract val bufferedPosition: Long

    abstract val currentPosition: Long

    abstract val duration: Long

    abstract val volume: Float

    abstract val isLoading: Boolean

    abstract val isMuted: Boolean

    abstract val isPlaying: Boolean

    abstract fun getPlayWhenReady(): Boolean

    abstract fun setPlayWhenReady(playWhenReady: Boolean)

    abstract fun setVideoPath(uri: String)

    abstract fun setVideoPath(uri: Uri)

    abstract fun setVideoTextureView(textureView: TextureView)

    abstract fun seekTo(position: Long)

    abstract fun setBackBufferDurationMillis(backBufferDurationMillis: Int)

    abstract fun setMaxBitrateKbps(maxBitrateKbps: Int)

    abstract fun addPlayerListener(listener: PlayerListener)

    abstract fun removePlayerListener(listener: PlayerListener)

    protected abstract fun playInternal()

    protected abstract fun pauseInternal()

    protected abstract fun stopInternal()

    protected abstract fun releaseInternal()

    protected abstract fun muteInternal(mute: Boolean)

    fun play() {
        if (!isMuted) audioFocusManager?.requestAudioFocus()
        playInternal()
    }

    fun pause() {
        pauseInternal()
    }

    fun stop() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        stopInternal()
    }

    fun release() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        releaseInternal()
    }

    fun mute(mute: Boolean) {
        if (mute) audioFocusManager?.abandonAudioFocusIfHeld() else if (isPlaying) audioFocusManager?.requestAudioFocus()
        muteInternal(mute)
    }

    companion object {
        /** Whether players keep what they play in the video cache. */
        @JvmStatic
        var cacheEnabled: Boolean = true

        /** A new player from the first registered player provider. */
        @JvmStatic
        fun create(context: Context): BaseVideoPlayer = PlayerProvider.first.create(context)
    }

    /** What a player reports: state changes, errors and mute changes. */
    interface PlayerListener {
        fun onPlaybackStateChanged(playbackState: PlaybackState) {}

        fun onError(error: Throwable) {}

        fun onMuteChanged(muted: Boolean) {}
    }
}
