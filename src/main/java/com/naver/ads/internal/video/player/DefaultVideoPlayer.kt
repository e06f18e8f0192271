/*
 * Plays one video URI through an Android MediaPlayer drawn onto a TextureView's surface, and
 * reports state changes, errors and mute changes to registered listeners. Preparation starts only
 * once both a URI and a surface exist, reached from either setVideoPath or the texture becoming
 * available, and each prepare tears down the previous MediaPlayer first. Framework callbacks move
 * the tracked PlaybackState from PREPARING to PREPARED, and play, pause and completion move it
 * onward. Queries and commands reach the MediaPlayer only while that state is past preparation and
 * no error has been recorded. A seek asked for before the player is ready is kept and applied
 * later, and on release the surface is painted black through a temporary EGL context.
 */
package com.naver.ads.internal.video.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLES20
import android.view.Surface
import android.view.TextureView
import ads.video.AudioFocusManager
import com.naver.ads.NasLogger
import com.naver.ads.video.player.BaseVideoPlayer
import com.naver.ads.video.player.PlaybackState
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import locator.ServiceLocator
import volume.VolumeProvider

/**
 * Registers itself in prepare as each new MediaPlayer's prepared, size, buffering, completion and
 * error listener.
 */
internal class DefaultVideoPlayer(context: Context) : BaseVideoPlayer(context),
    MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    companion object {
        const val PLAYER_NAME = "DefaultPlayer"
        private const val LOG_TAG = PLAYER_NAME
    }

    /**
     * Whether playback should start once the player is ready; playInternal sets it, pauseInternal
     * clears it, and onPrepared and the surface size callback read it.
     */
    private var playWhenReady: Boolean = false

    override fun getPlayWhenReady(): Boolean = playWhenReady

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (this.playWhenReady == playWhenReady) {
            return
        }
        this.playWhenReady = playWhenReady
    }

    private var uri: Uri? = null
    /**
     * Zero means no session is known yet; once a MediaPlayer exists its id is kept and given to
     * every later MediaPlayer, so re-prepares share one session.
     */
    private var audioSessionId = 0
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var textureView: TextureView? = null
    /**
     * Position in milliseconds to seek to once the player is ready; seekTo stores it when the
     * player is not usable and sets it to 0 after a direct seek.
     */
    private var seekWhenPrepared = 0L
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Last percentage from onBufferingUpdate, reset to 0 on each prepare and read by
     * bufferedPosition.
     */
    private var currentBufferedPercentage = 0
    private var currentPlaybackState: PlaybackState = PlaybackState.IDLE
    private var muted = false
    /**
     * Position and duration saved when the player is torn down, returned by currentPosition and
     * duration while no MediaPlayer is usable; -1 means nothing is saved.
     */
    private var lastPosition: Long = -1
    private var lastDuration: Long = -1

    /**
     * List containing the errors occurred within the current video playback
     */
    private val playbackErrors = mutableListOf<Throwable>()

    /**
     * List of internal player listeners
     */
    private val playerListeners = mutableListOf<PlayerListener>()

    override fun setVideoPath(path: String) {
        val uri = Uri.parse(path)
        setVideoPath(uri)
    }

    override fun setVideoPath(uri: Uri) {
        this.uri = uri
        prepare()
    }

    override fun setVideoTextureView(textureView: TextureView) {
        // Detaches the listener from any earlier view first, so only the current view's surface
        // events drive this player.
        this.textureView?.surfaceTextureListener = null
        this.textureView = textureView
        this.textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                texture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Releases the old Surface before wrapping the new texture; prepare then goes
                // ahead only if a URI is also set.
                this@DefaultVideoPlayer.surface?.release()
                this@DefaultVideoPlayer.surface = Surface(texture)

                prepare()
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                this@DefaultVideoPlayer.surface?.release()
                this@DefaultVideoPlayer.surface = null
                // Passing true saves position and duration and stores the position in
                // seekWhenPrepared, so a later prepare on a new surface resumes from there.
                internalRelease(playWhenReady = true)
                return true
            }

            override fun onSurfaceTextureSizeChanged(
                texture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Resumes only when a MediaPlayer exists, playback was wanted, no error is
                // recorded and both sides are positive; a 0 by 1080 size returns without playing.
                val validAudioOnly = playWhenReady && playbackErrors.isEmpty()
                val validVideo = width > 0 && height > 0
                if (mediaPlayer == null || !validAudioOnly || !validVideo) {
                    return
                }

                if (seekWhenPrepared > 0) {
                    seekTo(seekWhenPrepared)
                }
                play()
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {

            }
        }
    }

    override fun setMaxBitrateKbps(bitrateKbps: Int) {
        NasLogger.w(LOG_TAG, "this player do not support setMaxBitrate()")
    }

    override fun addPlayerListener(listener: PlayerListener) {
        playerListeners.add(listener)
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerListeners.remove(listener)
    }

    override val audioFocusManager: AudioFocusManager? = null

    override fun setBackBufferDurationMillis(millis: Int) {}

    /**
     * Returns the audio session id, obtaining one from a temporary player if none is known yet
     */
    fun getAudioSessionId(): Int {
        if (audioSessionId == 0) {
            // A temporary MediaPlayer is made only to obtain an id and is released at once;
            // prepare then reuses that id.
            val player = MediaPlayer()
            audioSessionId = player.audioSessionId
            player.release()
        }
        return audioSessionId
    }

    private fun handleError(error: Throwable) {
        // Recording the error makes isInPlaybackState false until the next prepare clears the
        // list.
        playbackErrors.add(error)
        playerListeners.forEach { it.onError(error) }
    }

    /**
     * Resets and releases the MediaPlayer and returns to IDLE; the snapshot is taken first, while
     * currentPosition and duration can still read from the live player.
     */
    private fun internalRelease(playWhenReady: Boolean) {
        try {
            if (playWhenReady) {
                lastPosition = currentPosition
                lastDuration = duration
                seekWhenPrepared = lastPosition
            }
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null

            setPlaybackState(PlaybackState.IDLE)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Builds a MediaPlayer for the current URI and surface and starts asynchronous preparation;
     * earlier errors are cleared so the new player can reach a usable state.
     */
    private fun prepare() {
        val videoUrl = uri
        val surface = surface
        if (videoUrl == null || surface == null) {
            return
        }
        internalRelease(playWhenReady = false)
        playbackErrors.clear()
        kotlin.runCatching {
            mediaPlayer = MediaPlayer()
            // Reuses a known session id; otherwise adopts the id of this first player.
            if (audioSessionId > 0) {
                mediaPlayer?.audioSessionId = audioSessionId
            } else {
                audioSessionId = mediaPlayer?.audioSessionId ?: 0
            }
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnVideoSizeChangedListener(this)
            mediaPlayer?.setOnCompletionListener(this)
            mediaPlayer?.setOnErrorListener(this)
            mediaPlayer?.setOnBufferingUpdateListener(this)
            currentBufferedPercentage = 0
            mediaPlayer?.setDataSource(context.applicationContext, videoUrl)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer?.setScreenOnWhilePlaying(true)
            mediaPlayer?.prepareAsync()
            // Reapplies the stored mute flag to the freshly created player.
            mute(muted)

            // PREPARING blocks playback-state queries until onPrepared; if any step above throws,
            // the state stays IDLE and the error is recorded.
            setPlaybackState(PlaybackState.PREPARING)
        }.onFailure { throwable ->
            NasLogger.w(LOG_TAG, "Unable to open content: $uri", throwable)
            handleError(throwable)
        }
    }

    override fun onCompletion(player: MediaPlayer?) {
        setPlaybackState(PlaybackState.ENDED)
    }

    override fun onError(mp: MediaPlayer?, framework: Int, extra: Int): Boolean {
        handleError(IllegalStateException("framework: $framework, extra: $extra"))
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
        currentBufferedPercentage = percent
    }

    override fun onPrepared(mp: MediaPlayer) {
        // PREPARED is set first so the seek and play or pause below pass the usable-state check.
        setPlaybackState(PlaybackState.PREPARED)

        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight

        // Sizes the texture buffer to the video; zero sizes, as MediaPlayer reports when there is
        // no video track, are skipped.
        if (videoWidth > 0 && videoHeight > 0) {
            textureView?.surfaceTexture?.setDefaultBufferSize(videoWidth, videoHeight)
        }

        if (seekWhenPrepared > 0) {
            seekTo(seekWhenPrepared)
        }

        if (playWhenReady) {
            play()
        } else {
            pause()
        }
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight

        if (videoWidth > 0 && videoHeight > 0) {
            textureView?.surfaceTexture?.setDefaultBufferSize(videoWidth, videoHeight)
        }
    }

    /**
     * Returns null unless commands are allowed, so callers fall back to saved values or a pending
     * seek.
     */
    private fun getMediaPlayerIfIsInPlaybackState(): MediaPlayer? {
        return mediaPlayer?.takeIf { isInPlaybackState() }
    }

    /**
     * Stops without releasing and clears the saved values, so position and duration read -1 until
     * a player is usable again.
     */
    override fun stopInternal() {
        try {
            lastPosition = -1
            lastDuration = -1
            mediaPlayer?.stop()
            setPlaybackState(PlaybackState.IDLE)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override fun releaseInternal() {
        try {
            lastPosition = -1
            lastDuration = -1
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null

            setPlaybackState(PlaybackState.IDLE)
            // Paints the still-held surface black after the player has let go of it.
            clearSurface()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun setPlaybackState(playbackState: PlaybackState) {
        // Repeated states are ignored so listeners hear each transition once.
        if (currentPlaybackState == playbackState) {
            return
        }
        currentPlaybackState = playbackState
        playerListeners.forEach { it.onPlaybackStateChanged(playbackState) }
    }

    /**
     * Seeks at once when usable and clears the pending seek; otherwise keeps the position, so
     * seekTo(5000) while PREPARING leaves seekWhenPrepared at 5000.
     */
    override fun seekTo(position: Long) {
        var positionToSeek = position
        getMediaPlayerIfIsInPlaybackState()?.let {
            it.seekTo(positionToSeek, MediaPlayer.SEEK_CLOSEST)
            positionToSeek = 0
        }
        seekWhenPrepared = positionToSeek
    }

    override val currentPosition: Long
        get() {
            // After completion the position is pinned to the duration so it reads as the end.
            return if (currentPlaybackState == PlaybackState.ENDED) {
                duration
            } else {
                getMediaPlayerIfIsInPlaybackState()?.currentPosition?.toLong() ?: lastPosition
            }
        }

    override val duration: Long
        get() = getMediaPlayerIfIsInPlaybackState()?.duration?.toLong() ?: lastDuration

    override val isPlaying: Boolean
        get() = getMediaPlayerIfIsInPlaybackState()?.isPlaying == true

    override val playbackState: PlaybackState
        get() = currentPlaybackState

    override val volume: Float get() {
        // Taken from the first VolumeProvider among ServiceLocator extensions, or 0 when none is
        // registered; the mute flag plays no part.
        return ServiceLocator.extensions.filterIsInstance(VolumeProvider::class.java).getOrNull(0)?.getVolume() ?: 0f
    }

    override val isLoading: Boolean
        get() = currentPlaybackState == PlaybackState.PREPARING

    override fun playInternal() {
        try {
            // If the player is not usable yet, only the flag below is set, and onPrepared starts
            // playback later.
            getMediaPlayerIfIsInPlaybackState()?.let {
                it.start()
                setPlaybackState(PlaybackState.PLAYING)
            }
            playWhenReady = true
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Creates a temporary EGL display, OpenGL ES 2 context and window surface on the held Surface,
     * clears it to opaque black, swaps once, then destroys everything in reverse order.
     */
    private fun clearSurface() {
        val surface = surface ?: return
        val egl10: EGL10 = EGLContext.getEGL() as EGL10
        val eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl10.eglInitialize(eglDisplay, null)
        // Asks for 8 bits per RGBA channel with OpenGL ES 2 rendering.
        val configAttribs = intArrayOf(
            12324 /*EGL_RED_SIZE*/,
            8,
            12323 /*EGL_GREEN_SIZE*/,
            8,
            12322 /*EGL_BLUE_SIZE*/,
            8,
            12321 /*EGL_ALPHA_SIZE*/,
            8,
            12352 /*EGL_RENDERABLE_TYPE*/,
            4 /*EGL_OPENGL_ES2_BIT*/,
            EGL14.EGL_NONE,
            0,
            EGL14.EGL_NONE
        )

        val configs = arrayOfNulls<EGLConfig?>(1)
        val numConfigs = IntArray(1)

        egl10.eglChooseConfig(eglDisplay, configAttribs, configs, 1, numConfigs)
        // Takes the first matching config; the !! throws when none matched, and releaseInternal's
        // catch passes that to handleError.
        val eglConfig = configs[0]!!

        val contextAttributes = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION,
            2,
            EGL14.EGL_NONE
        )

        val eglDisplayContext: EGLDisplay = eglDisplay
        val eglConfigContext: EGLConfig = eglConfig
        val shareContext: EGLContext = EGL10.EGL_NO_CONTEXT

        val eglContext =
            egl10.eglCreateContext(
                eglDisplayContext,
                eglConfigContext,
                shareContext,
                contextAttributes
            )

        val eglSurfaceAttribs = intArrayOf(
            EGL14.EGL_NONE
        )
        val eglSurface: EGLSurface = egl10.eglCreateWindowSurface(
            eglDisplayContext,
            eglConfigContext,
            surface,
            eglSurfaceAttribs
        )
        // The context must be current on this thread for the GLES20 calls below to reach this
        // surface.
        egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        egl10.eglSwapBuffers(eglDisplay, eglSurface)
        egl10.eglDestroySurface(eglDisplay, eglSurface)
        // Unbinds the context before it is destroyed and the display terminated.
        egl10.eglMakeCurrent(
            eglDisplay,
            EGL10.EGL_NO_SURFACE,
            EGL10.EGL_NO_SURFACE,
            EGL10.EGL_NO_CONTEXT
        )

        egl10.eglDestroyContext(eglDisplay, eglContext)
        egl10.eglTerminate(eglDisplay)
    }

    override fun pauseInternal() {
        try {
            // Pauses and moves to PAUSED only while actually playing; the flag below is cleared
            // either way, so a pending prepare pauses instead of playing.
            getMediaPlayerIfIsInPlaybackState()?.let {
                if (it.isPlaying) {
                    it.pause()
                    setPlaybackState(PlaybackState.PAUSED)
                }
            }
            playWhenReady = false
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override fun muteInternal(mute: Boolean) {
        // Sets 0 or full volume on both channels when a player exists and notifies listeners only
        // on a real change; the flag is stored even with no player so prepare can apply it.
        mediaPlayer?.let {
            val volume = if (mute) 0.0f else 1.0f
            it.setVolume(volume, volume)
            if (muted != mute) {
                playerListeners.forEach { listener -> listener.onMuteChanged(mute) }
            }
        }

        muted = mute
    }

    override val isMuted: Boolean
        get() = muted

    override val bufferedPosition: Long
        get() = getMediaPlayerIfIsInPlaybackState()?.run {
            ((duration * currentBufferedPercentage / 100.0f).toLong())
        } ?: -1L

    private fun isInPlaybackState(): Boolean {
        // Usable only after preparation has finished and while no error is recorded for the
        // current playback.
        return currentPlaybackState !== PlaybackState.IDLE
                && currentPlaybackState !== PlaybackState.PREPARING
                && playbackErrors.isEmpty()
    }
}
