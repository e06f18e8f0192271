/*
 * Renders a native video ad as an out-stream player: render() builds the view, loads the playback
 * and creates a video ads manager, and release() tears them down. Playback state (adProgress,
 * muted, playWhenReady, wasPlaying) is copied from the live playback on pause, suspend or
 * completion, and the next render() reads it back. Player work goes through runWithPlayer, which
 * does nothing until both the manager and the playback exist. The VideoController methods hand off
 * to runner classes built on runWithPlayer. suspend() and restore() act only under SDK-controlled
 * auto play, using either pause/resume or playback suspend/restore.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.internal.video.VideoAdsManagerImpl
import com.naver.ads.video.player.AdDisplayContainerImpl
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.player.PlayerEvent
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.GlobalState
import com.naver.gfpsdk.internal.VideoController
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import java.util.concurrent.atomic.AtomicBoolean
import nativead.NativeRenderParams
import network.NetworkMonitor
import resolved.StockRankingRepository
import videoads.AdProgress
import videoads.AdsRenderingOptions
import videoads.AudioFocusManager
import videoads.VideoAdsManager

/**
 * The SDK's own auto play provider is passed as is to AutoPlayBySdk; for any other provider, its
 * current state is read once through create() and handed to AutoPlayFactory.
 */
internal class OutStreamVideoRenderer(
    renderParams: NativeRenderParams,
    private val options: GfpNativeVideoOptions,
    private val autoPlayConfig: AutoPlayConfig,
) : BaseVideoRenderer(
    renderParams = renderParams,
    autoPlayBehavior = when (val autoPlayProvider = options.autoPlayBehaviorProvider) {
        is GfpNativeVideoOptions.SdkAutoPlayProvider -> BaseVideoRenderer.AutoPlayBySdk(autoPlayProvider, autoPlayConfig)
        else -> BaseVideoRenderer.AutoPlayFactory.create(autoPlayProvider.create(), autoPlayConfig)
    },
) {

    internal var renderView: OutStreamVideoView? = null
    internal var playback: OutStreamVideoAdPlayback? = null
    // Created in render() and destroyed in release(); runWithPlayer needs this and playback both
    // set.
    private var adsManager: VideoAdsManagerImpl? = null

    // Construction fails with IllegalArgumentException when the render params lack a request or an
    // ad call result.
    private val playbackParams = requireNotNull(renderParams.request())
    private val adCallResult = requireNotNull(renderParams.adCallResult())

    private val thumbnailImage = renderParams.image("main_video_thumbnail_image")
    private val blurThumbnailImage = renderParams.image("main_blur_video_thumbnail_image")

    private val flags = options.flags
    private val playerSettings = options.playerSettings ?: DefaultPlayerSettingsProvider()
    // True only when the settings class is exactly DefaultPlayerSettingsProvider, not a subclass;
    // render() passes it to OutStreamVideoView.
    private val isDefaultPlayer = playerSettings::class.java == DefaultPlayerSettingsProvider::class.java
    // Int.MAX_VALUE means no auto play time limit; init recomputes it through updateAutoPlayDelay.
    internal var autoPlayDelayMillis: Int = Int.MAX_VALUE

    // Set when the progress action pauses at the auto play delay; while it is set,
    // updateAutoPlayDelay keeps the delay unlimited.
    internal val autoPauseFlag = AtomicBoolean(false)
    // Set by StopAction; the next PlayAction or PauseAction clears it and restores the playback
    // instead of resuming or pausing.
    internal val pendingResume = AtomicBoolean(false)

    // render() loads the playback from these values, and pause, suspend and RenderCompletedAction
    // refresh them from the live playback.
    internal var playWhenReady = playbackParams.playWhenReady
    internal var wasPlaying = false
    internal var adProgress = AdProgress.INITIAL
    internal var muted = GlobalState.getInstance().isMuted()

    private val videoController = VideoControllerImpl()

    init {
        val mediaType = renderParams.mediaType()
        require(mediaType == NativeAsset.MediaType.VIDEO) {
            "Invalid media type. $mediaType"
        }
        // This runs after the properties above are initialized, so no later initializer overwrites
        // the autoPlayDelayMillis it writes.
        updateAutoPlayDelay()
        // Enabled and Disabled replace the request's playWhenReady; other states keep it.
        playWhenReady = when (options.autoPlayBehaviorProvider.create()) {
            is GfpNativeVideoOptions.AutoPlayState.Enabled -> true
            is GfpNativeVideoOptions.AutoPlayState.Disabled -> false
            else -> playWhenReady
        }
    }

    // Initialized after init, so the media type check runs first; construction fails if no
    // StockRankingRepository among the resolved ads is linear.
    private val linearAd = requireNotNull(
        adCallResult.body.resolvedAds.filterIsInstance<StockRankingRepository>()
            .firstOrNull { inlineAd -> inlineAd.isLinear },
    )

    // After this, runWithPlayer calls do nothing until render() runs again.
    override fun release() {
        super.release()
        renderView = null
        playback = null
        playback = null
        adsManager?.destroy()
        adsManager = null
    }

    override fun getAspectRatio(): Float {
        return linearAd.aspectRatio()
    }

    override fun getAudioFocusManager(): AudioFocusManager? {
        return playback?.audioFocusManager
    }

    override fun getBlurThumbnailDrawable(): Drawable? {
        return blurThumbnailImage?.image?.drawable
    }

    override fun getMediaType(): GfpMediaType = GfpMediaType.VIDEO

    override fun getVideoController(): VideoController = videoController

    // Snapshots progress, mute and playing state so the next render() can restore them. With
    // updatePlayWhenReady false, the stored playWhenReady is kept, and if that flag is false the
    // manager is not paused.
    override fun pause(updatePlayWhenReady: Boolean) {
        runWithPlayer { manager, adPlayback ->
            if (updatePlayWhenReady) {
                playWhenReady = adPlayback.playWhenReady
            }
            adProgress = adPlayback.adProgress
            // Reads the player's real mute state and writes it back into the playback's muted
            // field, so both agree.
            muted = adPlayback.player.isMuted().also {
                adPlayback.muted = it
            }
            wasPlaying = adPlayback.isPlaying
            if (!playWhenReady) {
                return@runWithPlayer
            }
            manager.pause()
        }
    }

    override fun render(
        context: Context,
        renderOptions: MediaRenderingOptions,
        callback: RenderCallback,
    ) {
        super.render(context, renderOptions, callback)

        // Each render builds a fresh view and replaces everything the media container held.
        val renderView = OutStreamVideoView(context, isDefaultPlayer)
        val playback = renderView.videoAdPlayback
        playback.setBackgroundColor(Color.TRANSPARENT)
        renderOptions.mediaContainer.run {
            removeAllViews()
            addView(renderView)
        }
        onMediaViewAttached()

        // Auto play is held back while the user has left the application, even when playWhenReady
        // is true.
        val autoPlay = !leftApplication.get() && playWhenReady
        // The same copied request, carrying the effective auto play and mute values, feeds both
        // the playback load and the ads manager.
        playbackParams.copy(
            playWhenReady = autoPlay,
            muted = muted,
        ).let {
            // The auto play delay is passed as totalDurationMillis.
            renderView.updateProgress(
                currentPositionMillis = adProgress.positionMillis,
                totalDurationMillis = autoPlayDelayMillis,
                autoPlay = autoPlay,
            )
            // wasPlaying from the last snapshot decides whether the playback restores playing.
            playback.load(
                prepareRequest = it,
                adProgress = adProgress,
                flags = flags,
                thumbnail = OutStreamVideoAdPlayback.Thumbnail(thumbnailImage?.image?.drawable),
                autoRestore = wasPlaying,
            )

            this.renderView = renderView
            this.playback = playback
            playback.setAspectRatio(linearAd.aspectRatio())

            val playbackContext = playback.playbackContext
            val container = playback.container
            // Builds the manager over the playback's container and context and stores it in
            // adsManager. It then registers error and event listeners bound to this renderer and
            // initializes the manager with the player settings and the click handler.
            VideoAdsManager.Factory.create(
                context = context,
                adsRequest = it,
                adCallResult = adCallResult.body,
                adDisplayContainer = AdDisplayContainerImpl(container, playbackContext, null),
            ).also { manager -> adsManager = manager }.apply {
                addAdErrorListener(LoadingAdapter(this@OutStreamVideoRenderer))
                addAdEventListener(AdEventListener(this@OutStreamVideoRenderer, this, context))
                initialize(
                    AdsRenderingOptions(
                        playerSettings = playerSettings,
                        clickHandler = clickHandler,
                    ),
                )
            }

            // Audio focus is enabled only when the playback exposes a focus manager.
            getAudioFocusManager()?.enable(AudioFocusListener(this@OutStreamVideoRenderer))
        }
    }

    // Undoes suspend(). Under USE_PAUSE_RESUME it clears leftApplication and resumes only when the
    // forced or stored playWhenReady is true. Under USE_SUSPEND_RESTORE it asks the playback to
    // restore with that flag.
    override fun restore(forcePlayWhenReady: Boolean?) {
        val autoPlayState = options.autoPlayBehaviorProvider.create()
        if (autoPlayState !is GfpNativeVideoOptions.AutoPlayState.SdkControlled) {
            return
        }
        when (autoPlayState.leftApplicationBehavior) {
            GfpNativeVideoOptions.LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                // A null forcePlayWhenReady falls back to the stored flag. For example, null with
                // a stored false returns without clearing leftApplication.
                val playWhenReady = forcePlayWhenReady ?: playWhenReady
                if (!playWhenReady) {
                    return
                }
                leftApplication.set(false)
                resume()
            }

            GfpNativeVideoOptions.LeftApplicationBehavior.USE_SUSPEND_RESTORE ->
                runWithPlayer { manager, adPlayback ->
                    adPlayback.restore(manager, forcePlayWhenReady ?: playWhenReady)
                }

            else -> return
        }
    }

    // Resumes only when playWhenReady is true and both the manager and the playback exist.
    override fun resume() {
        runWithPlayer { manager, _ ->
            if (!playWhenReady) {
                return@runWithPlayer
            }
            manager.resume()
        }
    }

    // USE_PAUSE_RESUME marks leftApplication, so render() starts without auto play, and pauses
    // while refreshing playWhenReady. USE_SUSPEND_RESTORE snapshots state and suspends the
    // playback without touching playWhenReady.
    override fun suspend() {
        val autoPlayState = options.autoPlayBehaviorProvider.create()
        if (autoPlayState !is GfpNativeVideoOptions.AutoPlayState.SdkControlled) {
            return
        }
        when (autoPlayState.leftApplicationBehavior) {
            GfpNativeVideoOptions.LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                leftApplication.set(true)
                pause(updatePlayWhenReady = true)
            }

            GfpNativeVideoOptions.LeftApplicationBehavior.USE_SUSPEND_RESTORE ->
                runWithPlayer { manager, adPlayback ->
                    adProgress = adPlayback.adProgress
                    muted = adPlayback.player.isMuted().also {
                        adPlayback.muted = it
                    }
                    wasPlaying = adPlayback.isPlaying
                    adPlayback.suspend(manager)
                }

            else -> return
        }
    }

    // Outside Wi-Fi, auto play is limited to the configured delay.
    private fun updateAutoPlayDelay() {
        // Resetting first leaves no limit for states other than Enabled and for Wi-Fi connections.
        autoPlayDelayMillis = Int.MAX_VALUE
        if (options.autoPlayBehaviorProvider.create() is GfpNativeVideoOptions.AutoPlayState.Enabled) {
            // The network type is read under NetworkMonitor.lock. Once playback has been
            // auto-paused, the limit is not applied again.
            if (!autoPauseFlag.get() &&
                synchronized(NetworkMonitor.lock) { NetworkMonitor.networkType } != NetworkType.NETWORK_TYPE_WIFI
            ) {
                // Seconds become milliseconds, so 5 becomes 5000. Int.MAX_VALUE is kept as is, so
                // it still means unlimited and does not overflow.
                autoPlayDelayMillis = with(autoPlayConfig.delaySeconds) {
                    if (this == Int.MAX_VALUE) this else this * 1000
                }
            }
        }
    }

    // Calls block only between render() and release(), while both fields are set; otherwise the
    // request is silently dropped.
    internal fun runWithPlayer(block: (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit) {
        val adsManager = adsManager ?: return
        val playback = playback ?: return
        block(adsManager, playback)
    }

    // play and pause record pausedByUser before delegating, which lets PlayAction tell a user
    // pause apart from other pauses.
    private inner class VideoControllerImpl : VideoController {
        override fun play() {
            pausedByUser = false
            PlayRunner(this@OutStreamVideoRenderer)()
        }

        override fun pause() {
            pausedByUser = true
            PauseRunner(this@OutStreamVideoRenderer)()
        }

        override fun stop() {
            StopRunner(this@OutStreamVideoRenderer)()
        }

        override fun getIsMuted(): Boolean {
            // Throws IllegalStateException when called before render() or after release().
            return checkNotNull(playback).player.isMuted()
        }

        override fun mute(muted: Boolean) {
            MuteRunner(this@OutStreamVideoRenderer, muted)()
        }

        override fun seekTo(positionMillis: Long) {
            SeekToRunner(this@OutStreamVideoRenderer, positionMillis)()
        }

        override fun dispatchUserActivationPlayerEvent(event: PlayerEvent) {
            DispatchUserActivationEventRunner(this@OutStreamVideoRenderer, event)()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
