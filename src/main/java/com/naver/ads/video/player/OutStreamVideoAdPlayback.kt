package com.naver.ads.video.player

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import ads.video.AdsManager
import ads.video.AudioFocusManager
import videoads.R
import ads.video.VideoAdsRequest
import ads.video.VideoProgressUpdate
import ads.vast.model.AdPodInfo
import ads.vast.model.MediaFileDescriptor
import app.device.ViewMeasureUtils.measureExactly
import com.naver.ads.NasLogger
import com.naver.ads.internal.video.player.DefaultVideoPlayer as InternalVideoPlayer
import com.naver.ads.video.player.BaseVideoPlayer as VideoCacheConfig
import com.naver.ads.video.player.AdDisplayContainer as AppEntryPoint
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A view that plays a video ad through a [VideoCacheConfig] player and exposes it as an [AppEntryPoint]
 * to the ad display container.
 *
 * @property adState current player state from [VideoAdState] enumeration.
 * @property adMediaInfo a media descriptor that provides detailed information about specific video file.
 *
 * @property playWhenReady whether playback will automatically start when the player is in a ready state.
 * @property muted indicates whether audio is muted during playback.
 */
public class OutStreamVideoAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : FrameLayout(context, attrs, defStyleAttr) {

    public companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        const val DEFAULT_INT = 0
    }

    private var adMediaInfo: MediaFileDescriptor? = null

    private var playWhenReady: Boolean = false

    private var muted: Boolean = false
    private var saveLastFrame: Boolean = false
    private var adProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET

    private var adState: VideoAdState = VideoAdState.STATE_NONE

    internal var bufferingOption: BufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.None

    private val textureView: ResizableTextureView
    private val bufferingView: ProgressBar
    private val frameView: SavedFrameView
    private val thumbnailView: TransformImageView
    private val player: VideoCacheConfig
    private val dimmedView: View
    private val adOverlayView: ViewGroup
    private val adPlayer: AppEntryPoint

    /**
     * Adding the same listener twice delivers each callback twice. removeListener drops one
     * occurrence.
     */
    private val listeners = CopyOnWriteArrayList<AppEntryPoint.Listener>()

    init {
        LayoutInflater.from(context).inflate(R.layout.nas_video_ad_video_player, this)
        setBackgroundColor(Color.BLACK)
        contentDescription = resources.getString(R.string.nas_video_ad_player_description)

        textureView = findViewById(R.id.texture_view)
        bufferingView = findViewById(R.id.buffering_view)
        frameView = findViewById(R.id.frame_view)
        thumbnailView = findViewById(R.id.thumbnail_view)

        player = VideoCacheConfig.create(context)
        player.setVideoTextureView(textureView)

        dimmedView = findViewById(R.id.dimmed_view)
        adOverlayView = findViewById(R.id.ad_overlay_view)

        // This is the player interface handed to the display container created by
        // createAdDisplayContainer.
        adPlayer = object : AppEntryPoint {
            override fun getAdProgress(): VideoProgressUpdate {
                return this@OutStreamVideoAdPlayback.getAdProgress()
            }

            override fun getVolume(): Int {
                // The player volume is scaled by 100 and truncated. For example, 0.5 gives 50 and
                // 0.999 gives 99.
                return (player.volume * 100).toInt()
            }

            override fun isMuted(): Boolean {
                return player.isMuted
            }

            override fun release() {
                // State and progress are reset so a reused view does not restore the old position.
                adState = VideoAdState.STATE_NONE
                adProgress = VideoProgressUpdate.UNSET
                player.release()
            }

            override fun isEnded(): Boolean {
                return this@OutStreamVideoAdPlayback.isEnded()
            }

            override fun load(adMediaInfo: MediaFileDescriptor, adPodInfo: AdPodInfo) {
                this@OutStreamVideoAdPlayback.adMediaInfo = adMediaInfo
                player.mute(muted)
                player.setVideoPath(adMediaInfo.url)
                player.setMaxBitrateKbps(adMediaInfo.bitrate)
                player.setPlayWhenReady(playWhenReady)
                // Playback starts from the kept progress, so a position passed to
                // prepareWithProgress is resumed on load.
                player.seekTo(adProgress.currentTimeMillis)
            }

            override fun play(adMediaInfo: MediaFileDescriptor) {
                player.play()
            }

            override fun seekTo(adMediaInfo: MediaFileDescriptor, positionMillis: Long) {
                player.seekTo(positionMillis)
            }

            override fun pause(adMediaInfo: MediaFileDescriptor) {
                player.pause()
            }

            override fun stop(adMediaInfo: MediaFileDescriptor) {
                adState = VideoAdState.STATE_NONE
                adProgress = VideoProgressUpdate.UNSET
                player.stop()
            }

            override fun addListener(listener: AppEntryPoint.Listener) {
                listeners.add(listener)
            }

            override fun removeListener(listener: AppEntryPoint.Listener) {
                listeners.remove(listener)
            }

            override fun mute(mute: Boolean) {
                player.mute(mute)
            }
        }
    }

    /**
     * Returns whether the video ad playback has ended.
     * @suppress This function is internal.
     */
    internal fun isEnded(): Boolean {
        return adState == VideoAdState.STATE_ENDED
    }

    /**
     * Reads the mute state from the video player and keeps it.
     * @suppress This function is internal.
     */
    internal fun syncMuted(): Boolean {
        muted = player.isMuted
        return muted
    }

    /**
     * Returns whether the video player is playing.
     * @suppress This function is internal.
     */
    internal fun isPlaying(): Boolean {
        return player.isPlaying
    }

    /**
     * Sets the mute mode for the video player.
     * @suppress This function is internal.
     */
    internal fun setMuted(mute: Boolean) {
        muted = mute
        player.mute(mute)
    }

    /**
     * Creates a drawing space for an ad without a companion ad slot.
     */
    fun getAdDisplayContainer(): AdError {
        return createAdDisplayContainer(companionAdSlot = null)
    }

    /**
     * Sets the margins of the texture view.
     * @suppress This function is internal.
     */
    internal fun setMarginsInternally(
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int
    ) {

        // If the texture view's layout params are not RelativeLayout.LayoutParams, the cast
        // throws. The failure is only logged and the margins stay unchanged.
        runCatching {
            val params =
                (textureView.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(marginLeft, marginTop, marginRight, marginBottom)
                }
            textureView.layoutParams = params

        }.onFailure {
            NasLogger.info("OutStreamVideoAdPlayback", "setMarginsInternally is failed. error: ${it.message}")
        }
    }

    /**
     * Applies the transform option to the texture view and the thumbnail view.
     */
    fun setTransformOptions(transformOption: TransformOption) {
        textureView.setTransformOption(transformOption)
        thumbnailView.setTransform(transformOption)
    }

    /**
     * Releases the video player and pauses the ad, discarding the saved progress.
     *
     * @param adsManager [AdsManager] instance for controlling the Ad.
     * @suppress This function is internal.
     *
     * @see suspend
     */
    internal fun release(adsManager: AdsManager) {
        playWhenReady = false
        // Unlike suspend, release keeps only the mute state. Play-when-ready is dropped and
        // playback restarts from the unset progress.
        muted = player.isMuted
        adProgress = VideoProgressUpdate.UNSET
        player.release()
        adsManager.pause()
    }

    /**
     * Suspend ad playback, keeping the current progress.
     * @suppress This function is internal.
     *
     * @param adsManager [AdsManager] instance for controlling the Ad.
     *
     * @see start
     */
    internal fun suspend(adsManager: AdsManager) {
        // The flag, mute state and position are saved before the player is released, so start can
        // restore them.
        playWhenReady = player.getPlayWhenReady()
        muted = player.isMuted
        adProgress = getAdProgress().copy(bufferedTimeMillis = -1)
        adsManager.pause()
        player.release()
    }

    /**
     * Starts video ad playback with the kept play-when-ready flag.
     *
     * @param adsManager [AdsManager] instance for controlling the Ad.
     * @suppress This function is internal.
     *
     * @see startPlayback
     */
    internal fun start(adsManager: AdsManager) {
        startPlayback(adsManager)
    }

    /**
     * Restores the media and progress on the player and resumes or pauses the ad.
     *
     * @param adsManager [AdsManager] instance for controlling the Ad.
     * @param forcePlayWhenReady overrides the kept play-when-ready flag when not null.
     * @suppress This function is internal.
     *
     * @see start
     */
    internal fun startPlayback(
        adsManager: AdsManager,
        forcePlayWhenReady: Boolean? = null
    ) {
        // Media is only restored if load has run. Otherwise only the play-when-ready flag is
        // applied.
        adMediaInfo?.let {
            player.mute(muted)
            player.seekTo(adProgress.currentTimeMillis)
            player.setVideoPath(it.url)
            player.setMaxBitrateKbps(it.bitrate)
        }
        // A null override falls back to the kept flag.
        val finalPlayWhenReady = forcePlayWhenReady ?: this.playWhenReady
        player.setPlayWhenReady(finalPlayWhenReady)

        // An ended ad shows its end view, and the ads manager is neither resumed nor paused.
        if (adState == VideoAdState.STATE_ENDED) {
            updateBufferingVisibility(show = true, isEnd = true)
            return
        }

        if (finalPlayWhenReady) {
            adsManager.resume()
        } else {
            adsManager.pause()
        }
    }

    /**
     * Seeks to a specific position when media is loaded.
     *
     * @param positionMillis Specific position (milliseconds) of the video.
     * @return whether the seek was performed.
     * @suppress This function is internal.
     */
    internal fun seekToPosition(positionMillis: Long): Boolean {
        // A seek before load is not performed and returns false.
        adMediaInfo?.let {
            player.seekTo(positionMillis)
            return true
        }
        return false
    }

    /**
     * Set or update the target size, translation and anchor point for the transformation.
     *
     * @param anchorType The anchor point for the transformation, specified as a set of flags defined in [Gravity].
     * @param targetWidth The target width.
     * @param targetHeight The target height.
     * @param translateX The translation factor along the x-axis.
     * @param translateY The translation factor along the y-axis.
     * @suppress This function is internal.
     */
    internal fun setTransformWithAnchor(
        anchorType: Int = Gravity.TOP,
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Float = 0f,
        translateY: Float = 0f
    ) {

        val targetSize = PointF(targetWidth, targetHeight)
        val translate = PointF(translateX, translateY)
        setTransformOptions(
            TransformOption(
                targetSize,
                translate,
                anchorType
            )
        )
    }

    /**
     * Show the AdOverlayView.
     * @suppress This function is internal.
     */
    internal fun showAdOverlay() {
        // The overlay is hidden by alpha only, so it stays laid out and still receives touches.
        adOverlayView.alpha = 1f
    }

    /**
     * Hide the AdOverlayView.
     * @suppress This function is internal.
     *
     */
    internal fun hideAdOverlay() {
        adOverlayView.alpha = 0f
    }

    /**
     * Returns the current playback progress, refreshed from the player when media is loaded.
     */
    fun getAdProgress(): VideoProgressUpdate {
        // Without loaded media, the kept value is returned, such as a position from
        // prepareWithProgress or suspend. This lets progress be reported before load.
        if (adMediaInfo != null) {
            adProgress = VideoProgressUpdate(
                currentTimeMillis = player.currentPosition,
                bufferedTimeMillis = player.bufferedPosition,
                durationTimeMillis = player.duration
            )
        }
        return adProgress
    }

    /**
     * Returns whether the player starts playback when ready, keeping the value.
     */
    fun getPlayWhenReady(): Boolean {
        // Reading the flag also stores it, so a later startPlayback uses the player's current
        // value.
        playWhenReady = player.getPlayWhenReady()
        return playWhenReady
    }

    /**
     * Returns the audio focus manager instance for this playback instance.
     */
    fun getAudioFocusManager(): AudioFocusManager? {
        return player.audioFocusManager
    }

    fun prepare(
        adsRequest: VideoAdsRequest
    ) {
        prepareInternal(
            adsRequest = adsRequest
        )
    }

    fun prepareWithProgress(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate,
    ) {
        prepareInternal(
            adsRequest = adsRequest,
            adProgress = adProgress,
        )
    }

    fun prepareWithBackBuffer(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate,
        backBufferDurationMillis: Int,
    ) {
        prepareInternal(
            adsRequest = adsRequest,
            adProgress = adProgress,
            backBufferDurationMillis = backBufferDurationMillis,
        )
    }

    fun prepareWithBufferingOption(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate,
        backBufferDurationMillis: Int,
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption,
    ) {
        prepareInternal(
            adsRequest = adsRequest,
            adProgress = adProgress,
            backBufferDurationMillis = backBufferDurationMillis,
            bufferingOrThumbnailVisibleOption = bufferingOrThumbnailVisibleOption,
        )
    }

    fun prepareWithDimmedColor(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate,
        backBufferDurationMillis: Int,
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption,
        dimmedColor: Int?,
    ) {
        prepareInternal(
            adsRequest = adsRequest,
            adProgress = adProgress,
            backBufferDurationMillis = backBufferDurationMillis,
            bufferingOrThumbnailVisibleOption = bufferingOrThumbnailVisibleOption,
            dimmedColor = dimmedColor
        )
    }

    /**
     * Player Listener for the internal use.
     * @suppress This property is internal.
     *
     */
    private val playerListener = object : VideoCacheConfig.PlayerListener {

        override fun onError(error: Throwable) {
            // Every player callback is ignored until load sets adMediaInfo, and again after reset
            // clears it.
            adMediaInfo?.let { mediaFileDescriptor ->
                listeners.forEach { it.onError(mediaFileDescriptor, VideoAdPlayError(VideoAdErrorCode.VIDEO_PLAY_ERROR, error)) }
            }
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            adMediaInfo?.let { mediaFileDescriptor ->
                when (playbackState) {
                    PlaybackState.PREPARING -> {

                        updateBufferingVisibility(show = true, isEnd = false)
                        listeners.forEach { it.onBuffering(mediaFileDescriptor) }
                    }
                    PlaybackState.PREPARED -> {

                        val adProgress = getAdProgress()
                        // An ended ad that is prepared again at least one second before its
                        // duration is treated as replayable. For example, with a duration of 30000
                        // ms, a position of 28500 ms passes (28500 <= 29000) and the state returns
                        // to NONE, while 29500 ms keeps it ENDED.
                        if (isEnded() && adProgress.currentTimeMillis <= adProgress.durationTimeMillis - 1000) {
                            adState = VideoAdState.STATE_NONE
                        }

                        // While still ended, the buffering or thumbnail view shown at the end
                        // stays up.
                        if (isEnded().not()) {
                            updateBufferingVisibility(show = false, isEnd = false)
                        }

                        listeners.forEach { it.onPrepared(mediaFileDescriptor) }
                    }
                    PlaybackState.PLAYING -> {
                        updateBufferingVisibility(show = false, isEnd = false)
                        clearSavedFrame()

                        val prevAdState = adState
                        adState = VideoAdState.STATE_PLAYING

                        // A position restored by prepareInternal sets the state to PAUSED, so the
                        // first PLAYING after a restore reports onResume instead of onPlay.
                        if (prevAdState == VideoAdState.STATE_PAUSED) {
                            listeners.forEach { it.onResume(mediaFileDescriptor) }
                        }  else if (prevAdState == VideoAdState.STATE_NONE || prevAdState == VideoAdState.STATE_PLAYING || prevAdState == VideoAdState.STATE_ENDED) {
                            listeners.forEach { it.onPlay(mediaFileDescriptor) }
                        }
                    }
                    PlaybackState.PAUSED -> {
                        // Only a pause from PLAYING counts. A PAUSED report while preparing or
                        // after the end neither captures a frame nor overwrites ENDED.
                        if (adState == VideoAdState.STATE_PLAYING) {
                            captureSavedFrame()
                            adState = VideoAdState.STATE_PAUSED

                            listeners.forEach { it.onPause(mediaFileDescriptor) }
                        }
                    }
                    PlaybackState.ENDED -> {
                        captureSavedFrame()
                        adState = VideoAdState.STATE_ENDED

                        updateBufferingVisibility(true, isEnd = true)
                        listeners.forEach { it.onEnded(mediaFileDescriptor) }

                        // Progress is cleared only after the listeners have run.
                        adProgress = VideoProgressUpdate.UNSET
                    }
                    else -> {}
                }
            }
        }

        override fun onMuteChanged(muted: Boolean) {
            // The mute state is kept even before media is loaded, so the next load or
            // startPlayback applies it.
            this@OutStreamVideoAdPlayback.muted = muted

            adMediaInfo?.let {
                listeners.forEach { listener ->
                    listener.onMuteChanged(it, muted)
                }
            }
        }
    }

    /**
     * Prepares the view and the player for an ad.
     *
     * @param adsRequest the ad request with all the necessary information to request and display the ad.
     * @param adProgress ad progress information.
     * @param backBufferDurationMillis back buffer duration of the player in milliseconds.
     * @param bufferingOrThumbnailVisibleOption option for the buffer and thumbnail visibility.
     * @param dimmedColor background color of the dimmed view, or null to hide it.
     * @param ended whether the ad has already ended.
     *
     */
    fun prepareInternal(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET,
        backBufferDurationMillis: Int = 0,
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.None,
        dimmedColor: Int? = null,
        ended: Boolean = false
    ) {
        bufferingOption = bufferingOrThumbnailVisibleOption

        thumbnailView.setImageDrawable(null)
        // The previous thumbnail is cleared first, so an option without a drawable does not keep
        // the old one.
        if(bufferingOrThumbnailVisibleOption is BufferingOrThumbnailVisibleOption.Visible) {
            bufferingOrThumbnailVisibleOption.thumbnailDrawable?.let {
                thumbnailView.setImageDrawable(it)
            }
            thumbnailView.setScaleType(bufferingOrThumbnailVisibleOption.scaleType)
        }
        updateBufferingVisibility(show = true, isEnd = false)

        // The dimmed view is hidden unless a color is given.
        dimmedView.visibility = GONE
        dimmedColor?.let {
            dimmedView.visibility = VISIBLE
            dimmedView.setBackgroundColor(it)
        }
        showAdOverlay()

        playWhenReady = adsRequest.adWillAutoPlay
        muted = adsRequest.adWillPlayMuted
        // The buffered position is not kept in saved progress; -1 marks it as unknown.
        this.adProgress = adProgress.copy(bufferedTimeMillis = -1)
        // The ended flag wins. Otherwise any positive saved position means the ad was started
        // before and counts as paused.
        adState = when {
            ended -> VideoAdState.STATE_ENDED
            this.adProgress.currentTimeMillis > 0L -> VideoAdState.STATE_PAUSED
            else -> VideoAdState.STATE_NONE
        }
        // The listener is removed before it is added, so calling prepareInternal again keeps a
        // single registration and no callback is delivered twice.
        player.removePlayerListener(playerListener)
        player.mute(muted)
        player.setBackBufferDurationMillis(backBufferDurationMillis)
        player.setPlayWhenReady(playWhenReady)
        player.addPlayerListener(playerListener)
    }

    /**
     * Create a drawing space for an ad on the ad overlay view.
     *
     * @param companionAdSlot the companion ad slot, if any.
     * @return the container that manages the drawing of the ad.
     */
    fun createAdDisplayContainer(companionAdSlot: CompanionAdSlot? = null): AdError {
        return AdError(
            adOverlayView, adPlayer, companionAdSlot
        )
    }

    fun clearSavedFrame() {
        frameView.clearFrame()
    }

    fun updateBufferingVisibility(show: Boolean, isEnd: Boolean) {
        // With the None option, this method changes no view.
        if (bufferingOption is BufferingOrThumbnailVisibleOption.Visible) {
            val bufferingVisibleOption = bufferingOption as BufferingOrThumbnailVisibleOption.Visible
            val thumbnailDrawable = bufferingVisibleOption.thumbnailDrawable
            val showVisibility = if(show) View.VISIBLE else View.GONE
            // With a thumbnail, the spinner is never shown. The thumbnail covers buffering and the
            // end, and the texture view is revealed when it hides.
            if(thumbnailDrawable != null) {
                bufferingView.visibility = View.GONE
                thumbnailView.visibility = showVisibility
                if(!show) {
                    textureView.visibility = View.VISIBLE
                } else if(player is InternalVideoPlayer) {
                    return
                } else {
                    textureView.visibility = View.INVISIBLE
                }
            } else {
                // Without a thumbnail, the spinner is hidden at the end even when show is true.
                if(isEnd) {
                    bufferingView.visibility = View.GONE
                } else {
                    bufferingView.visibility = showVisibility
                }

                thumbnailView.visibility = View.GONE
            }
        }
    }

    fun captureSavedFrame() {
        // Frames are captured on pause and end only when enabled. PLAYING clears them.
        if (saveLastFrame) {
            frameView.captureFrame(textureView)
        }
    }

    fun reset() {
        updateBufferingVisibility(show = false, isEnd = false)
        bufferingOption = BufferingOrThumbnailVisibleOption.None

        thumbnailView.setImageDrawable(null)
        hideAdOverlay()

        playWhenReady = false
        muted = false
        adProgress = VideoProgressUpdate.UNSET
        // Clearing the media makes the player callbacks inert, even before the listener is
        // removed.
        adMediaInfo = null
        adState = VideoAdState.STATE_NONE
        player.removePlayerListener(playerListener)
    }

    /**
     * MeasureSpec 결과에 대한 Aspect Ratio가 보존되도록 텍스처 뷰를 제어합니다.
     * 또한, ContentFrame 및 AdOverLayView 등 영향있는 모든 뷰들의 사이즈는 이 경로를 통해 제어합니다.
     * @param widthMeasureSpec onMeasure의 참조로 받은 파라미터
     * @param heightMeasureSpec onMeasure의 참조로 받은 파라미터
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ResizableTextureView 의 크기를 구한다.
        measureChild(textureView, widthMeasureSpec, heightMeasureSpec)

        val w = textureView.measuredWidth
        val h = textureView.measuredHeight
        // Only the width is raised to the suggested minimum. The height follows the texture view
        // as resolved by the spec.
        val width = resolveSize(w.coerceAtLeast(suggestedMinimumWidth), widthMeasureSpec)
        val height = resolveSize(h, heightMeasureSpec)

        // These layers are measured exactly to the texture view's resolved size, so they cover the
        // video.
        measureExactly(frameView, width, height)
        measureExactly(thumbnailView, width, height)
        measureExactly(dimmedView, width, height)
        measureExactly(adOverlayView, width, height)

        // bufferingView 의 크기를 구한다.
        measureChild(bufferingView, widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    public fun setAspectRatio(aspectRatio: Float) {
        textureView.setAspectRatio(aspectRatio)
    }

    public fun setResizeType(resizeType: Int) {
        textureView.setResizeType(resizeType)
    }

    public fun setSaveLastFrame(saveLastFrame: Boolean) {
        this.saveLastFrame = saveLastFrame
        // Disabling this also drops a frame that is already captured.
        if (!saveLastFrame) {
            clearSavedFrame()
        }
    }

    /**
     * None leaves buffering and thumbnail visibility untouched. With Visible, a null drawable
     * means the spinner is used instead of a thumbnail.
     */
    public sealed interface BufferingOrThumbnailVisibleOption {
        public object None: BufferingOrThumbnailVisibleOption
        public class Visible @JvmOverloads constructor(
            val thumbnailDrawable: Drawable?,
            val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
        ): BufferingOrThumbnailVisibleOption
    }
}
