/*
 * Drives an ExoPlayer behind the BaseVideoPlayer API and forwards state changes, mute changes and
 * errors to registered listeners. Requested settings (play-when-ready, mute, bitrate cap, back
 * buffer, texture view, pending seek) are kept in fields. This is because every setVideoPath
 * discards the current ExoPlayer and builds a new one, which initializePlayer then configures from
 * those fields. ExoPlayer callbacks are mapped onto PlaybackState, and only real changes reach
 * listeners. The back buffer is read only when a player is built, so it must be set before
 * setVideoPath to apply.
 */
package com.naver.ads.internal.video.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import ads.video.AudioFocusManager
import com.naver.ads.NasLogger
import com.naver.ads.internal.video.AudioFocusManager as AudioFocusManagerImpl
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.naver.ads.video.player.BaseVideoPlayer
import com.naver.ads.video.player.BaseVideoPlayer.PlayerListener
import com.naver.ads.video.player.PlaybackState

internal class ExoVideoPlayer(context: Context) : BaseVideoPlayer(context) {
    private var playWhenReady: Boolean = false

    override val playbackState: PlaybackState get() = state
    private var state: PlaybackState = PlaybackState.IDLE
    private var textureView: TextureView? = null
    private var player: ExoPlayer? = null
    private var muted: Boolean = false
    private val playerListeners = ArrayList<PlayerListener>()
    /**
     * A value of -1 means no cap and is turned into Int.MAX_VALUE when applied.
     */
    private var maxBitrateKbps: Int = -1
    /**
     * Zero or a negative value keeps the load control's default back buffer.
     */
    private var backBufferDurationMillis: Int = 0
    /**
     * The handler runs on the constructing thread's looper, falling back to the main looper when
     * that thread has none.
     */
    override val audioFocusManager: AudioFocusManager = AudioFocusManagerImpl(
        context,
        Handler(Looper.myLooper() ?: Looper.getMainLooper())
    )

    /**
     * Initialize player and release previous player instance if it exists
     */
    private fun initializePlayer(block: ExoPlayer.() -> Unit = {}) {
        // The listener is detached before release, so the old player's callbacks no longer touch
        // this object's state.
        player?.also { p ->
            p.removeListener(exoPlayerListener)
            p.release()
        }

        val loadControlBuilder = DefaultLoadControl.Builder()
        if (backBufferDurationMillis > 0) {
            loadControlBuilder.setBackBuffer(backBufferDurationMillis, true)
        }

        val trackSelector = DefaultTrackSelector(context)
        player = ExoPlayer.Builder(context)
            .setLoadControl(loadControlBuilder.build())
            .setTrackSelector(trackSelector)
            .apply {
                // The cache flag is read each time a player is built, so changing it affects only
                // later media items.
                if (BaseVideoPlayer.cacheEnabled) {
                    setCache(this@ExoVideoPlayer.context)
                }
            }
            .build().apply {
                addListener(exoPlayerListener)
                // The texture view may still be null here; setVideoTextureView attaches it later.
                setVideoTextureView(textureView)
            }

        // Saved settings are reapplied to the fresh player before block runs; a stored -1 bitrate
        // becomes an uncapped Int.MAX_VALUE.
        setPlayWhenReady(playWhenReady)
        mute(muted)
        setMaxBitrateKbps(maxBitrateKbps)
        player?.run(block)
    }

    private fun setMediaItem(item: MediaItem) = initializePlayer {
        setMediaItem(item)
        prepare()
        // A seek requested while no player existed is applied after prepare. For example,
        // seekTo(5000) with no player stores 5000; here the player exists, so the seek goes
        // through and resets the stored value to 0.
        if (seekToPosition > 0L) {
            this@ExoVideoPlayer.seekTo(seekToPosition)
        }
    }

    private fun setPlaybackState(value: PlaybackState) {
        // Repeated values are dropped, so listeners never see the same state twice in a row.
        if (state != value) {
            state = value
            playerListeners.forEach { it.onPlaybackStateChanged(value) }
        }
    }

    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Keeps the stored flag in sync when ExoPlayer changes it, but only toggles between
            // PLAYING and PAUSED; other states are left alone.
            setPlayWhenReady(playWhenReady)
            if (playbackState == PlaybackState.PLAYING && !playWhenReady) {
                setPlaybackState(PlaybackState.PAUSED)
            } else if (playbackState == PlaybackState.PAUSED && playWhenReady) {
                setPlaybackState(PlaybackState.PLAYING)
            }
        }

        override fun onPlaybackStateChanged(playerState: Int) {
            // Callbacks that arrive after release, when player is null, are ignored.
            val exoPlayer = player ?: return
            NasLogger.log(
                NasLogger.LogLevel.VERBOSE,
                LOG_TAG,
                "Player state changed to state $playerState and will play when ready: ${exoPlayer.playWhenReady}"
            )
            setPlaybackState(
                when (playerState) {
                    Player.STATE_READY -> {
                        // READY emits PREPARED first and then PLAYING or PAUSED, so coming from
                        // PREPARING with playWhenReady true, listeners get PREPARED and then
                        // PLAYING.
                        setPlaybackState(PlaybackState.PREPARED)
                        if (exoPlayer.playWhenReady) PlaybackState.PLAYING
                        else PlaybackState.PAUSED
                    }

                    Player.STATE_ENDED -> PlaybackState.ENDED.also {
                        audioFocusManager.abandonAudioFocusIfHeld()
                    }

                    // Buffering, even during playback, maps to PREPARING; STATE_IDLE and any other
                    // value map to IDLE.
                    Player.STATE_BUFFERING -> PlaybackState.PREPARING
                    else -> PlaybackState.IDLE
                }
            )
        }

        override fun onPlayerError(error: PlaybackException) {
            // Errors are passed on as they are, without changing the playback state.
            playerListeners.forEach {
                it.onError(error)
            }
        }
    }

    override fun playInternal() {
        player?.play()
    }

    override fun stopInternal() {
        // The state is set before the listener is removed; the player is kept but stays detached
        // until the next setVideoPath builds a new one.
        setPlaybackState(PlaybackState.IDLE)
        player?.removeListener(exoPlayerListener)
        player?.stop()
    }

    override fun pauseInternal() {
        player?.pause()
    }

    override fun muteInternal(mute: Boolean) {
        player?.apply {
            // Listeners are told only when a player exists and the value changes; muted is stored
            // in either case.
            volume = if (mute) 0f else 1f
            if (muted != mute) {
                playerListeners.forEach {
                    it.onMuteChanged(mute)
                }
            }
        }
        muted = mute
    }

    override fun addPlayerListener(listener: PlayerListener) {
        playerListeners += listener
    }

    override fun releaseInternal() {
        // Resets the flags so the next player starts paused and unmuted; the bitrate, back buffer,
        // texture view and pending seek are kept.
        playWhenReady = false
        muted = false
        setPlaybackState(PlaybackState.IDLE)
        player?.removeListener(exoPlayerListener)
        player?.release()
        // With player null, the getters below fall back to -1, 0f or false.
        player = null
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerListeners -= listener
    }

    override fun getPlayWhenReady(): Boolean = playWhenReady

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        // Stored even without a player so that initializePlayer can apply it later.
        player?.playWhenReady = playWhenReady
    }

    /**
     * Each call builds a new player for the item.
     */
    override fun setVideoPath(uri: String) = setMediaItem(MediaItem.fromUri(uri))
    override fun setVideoPath(uri: Uri) = setMediaItem(MediaItem.fromUri(uri))
    override fun setVideoTextureView(textureView: TextureView) {
        this.textureView = textureView
        // The view is stored so that each new player gets it attached.
        player?.setVideoTextureView(textureView)
    }

    override val bufferedPosition: Long get() = player?.bufferedPosition ?: -1L
    /**
     * Once ENDED, the duration is reported as the position, so progress reads as complete.
     */
    override val currentPosition: Long get() = if (playbackState == PlaybackState.ENDED) duration else player?.currentPosition ?: -1L
    override val duration: Long get() = player?.duration ?: -1L
    override val volume: Float get() = player?.volume ?: 0f
    override val isLoading: Boolean get() = player?.isLoading ?: false
    override val isMuted: Boolean get() = muted
    override val isPlaying: Boolean get() = player?.isPlaying ?: false

    private var seekToPosition = 0L

    // Without a player the position is kept and applied once a media item is prepared.
    override fun seekTo(position: Long) {
        // With a player, the seek is immediate and the pending value is cleared to 0; without one,
        // the value is kept, and only values above 0 are replayed later.
        seekToPosition = player?.let {
            it.seekTo(position)
            0L
        } ?: position
    }

    override fun setBackBufferDurationMillis(backBufferDurationMillis: Int) {
        // Only stored; it takes effect on the next initializePlayer.
        this.backBufferDurationMillis = backBufferDurationMillis
    }

    override fun setMaxBitrateKbps(maxBitrateKbps: Int) {
        player?.apply {
            // Other values are converted from kbps to bps and clamped: 2500 becomes 2,500,000,
            // 3,000,000 becomes 3e9 and is clamped to 2,147,483,647, and any negative value other
            // than -1 becomes 0.
            val maxBitrate = if (maxBitrateKbps == -1) {
                Int.MAX_VALUE
            } else {
                (maxBitrateKbps * 1000L).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
            }

            // setMaxVideoBitrate works as a hint: streams meeting the limit are preferred,
            // but it is ignored when no stream satisfies it.
            trackSelectionParameters = trackSelectionParameters
                .buildUpon()
                .setMaxVideoBitrate(maxBitrate)
                .build()
        }
        // Stored even without a player, so the cap is reapplied to every new player.
        this.maxBitrateKbps = maxBitrateKbps
    }

    companion object {
        const val PLAYER_NAME: String = "ExoPlayer"
        private const val LOG_TAG = "ExoVideoPlayer"
    }
}
