/*
 * Renders a linear VAST video ad into the media view and exposes a VideoController over it. render
 * builds an OutStreamVideoView and prepares its playback from the saved progress, mute,
 * play-when-ready and ended state. It then creates an AdsManager, whose event listener refreshes
 * that saved state, forwards lifecycle callbacks and QoE tracking, and starts playback on LOADED.
 * The pause, suspend, restore and auto-play-change hooks write state into the last* fields so a
 * later render or restore continues where playback stopped, with the inherited autoPaused flag
 * marking pauses held by the SDK. unrender drops the view and tracker and releases the manager and
 * playback.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkStatus
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.player.ControlsEvent
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.LeftApplicationBehavior
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.AutoPlayBehavior as ResolvedAutoPlayBehavior
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.AutoPlayBehavior.Always
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.AutoPlayBehavior.Never as DefaultAutoPlayBehavior
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.AutoPlayBehavior.LeftApplicationAware as LeftApplicationBehaviorProvider
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.AutoPlayBehavior.OnlyWifi
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.VideoController
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import util.ClickThroughUtils
import app.device.Preconditions
import ads.vast.model.LinearCreative
import ads.vast.model.VastAd
import ads.video.AdRenderingOptions
import ads.video.AdsManager
import ads.video.AudioFocusManager
import ads.video.VideoProgressUpdate
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Construction requires a VIDEO media type, a main_video request and resource, and at least one
 * linear VastAd in the resolved VAST. Each is checked through Preconditions in the initializers
 * and init, so a bad ad is rejected before render.
 */
internal class OutStreamVideoRenderer(
    resolvedAd: ResolvedAd,
    private val videoOptions: GfpNativeVideoOptions,
    private val autoPlayConfig: AutoPlayConfig
) : MediaRenderer(resolvedAd, videoOptions.autoPlayBehaviorProvider, autoPlayConfig) {

    companion object {
        private val LOG_TAG = OutStreamVideoRenderer::class.java.simpleName
        /**
         * Parsed in render only when enableMediaOverlayDim is set; otherwise no dim color is
         * passed to the playback.
         */
        private const val DIMMED_COLOR = "#14000000"
    }

    /**
     * Passed through Preconditions.checkNotNull, so an ad without a main_video request is rejected
     * at construction rather than at render.
     */
    private val videoAdsRequest = Preconditions.checkNotNull(
        resolvedAd.getVideoAdsRequest("main_video")
    )

    private val videoResource =
        Preconditions.checkNotNull(resolvedAd.getResolvedVideoResource("main_video"))

    /**
     * Optional. Its drawable, possibly null, is handed to prepareInternal as the image shown while
     * buffering.
     */
    private val thumbnailImageResource =
        resolvedAd.getResolvedImageResource("main_video_thumbnail_image")
    /**
     * Optional, and only read by getBlurThumbnailImage.
     */
    private val blurThumbnailImageResource =
        resolvedAd.getResolvedImageResource("main_blur_video_thumbnail_image")

    /**
     * Assigned in render and nulled by releaseVideo. Control paths reach it through
     * withApplicableVideo, so while it is null those calls do nothing.
     */
    private var videoAdPlayback: OutStreamVideoAdPlayback? = null
    private val backBufferDurationMillis = videoOptions.backBufferDurationMillis
    private val adOverlayViewFactory = videoOptions.adOverlayViewFactory
        ?: DefaultOutStreamVideoControlView.Factory()
    /**
     * Compares exact classes, so a subclass of the clickable factory, or any other factory, yields
     * false.
     */
    private val useClickableControlView =
        adOverlayViewFactory::class.java == ClickableOutStreamVideoControlView.Factory::class.java

    override val mediaType = GfpMediaType.VIDEO
    /**
     * Read on every access from selectedAd, which a LOADED event can replace.
     */
    override val aspectRatio: Float
        get() = VastAd.linearAspectRatio(selectedAd)

    private var videoAdsManager: AdsManager? = null
    private var videoLifecycleCallbacks: VideoController.VideoControllerCallback? = null
    private var selectedAd: VastAd

    /**
     * Int.MAX_VALUE stands for no limit; updatePlaybackRestrictionMillis narrows it to the
     * configured time.
     */
    private var playbackRestrictionMillis = Int.MAX_VALUE
    /**
     * Once true, it is never reset here, and updatePlaybackRestrictionMillis keeps returning
     * Int.MAX_VALUE. It is set by the first pause at the limit or by a resume click.
     */
    private val ignorePlaybackRestriction = AtomicBoolean(false)
    /**
     * Set by stop after the playback is released. The next controller play or pause clears it and
     * rebuilds with startPlayback instead of resuming.
     */
    private val stopped = AtomicBoolean(false)

    /**
     * Saved ended state. render passes it to prepareInternal, so an ended video is rebuilt as
     * ended.
     */
    private var lastEnded = false

    /**
     * Replaced in init by calculatePlayWhenReady, so this initial value is only briefly seen.
     */
    private var lastPlayWhenReady = videoAdsRequest.adWillAutoPlay

    private var lastAdProgress = VideoProgressUpdate.UNSET

    private var lastMuted = GfpSdk.getSdkProperties().isMuteAudio

    private var outStreamVideoView: OutStreamVideoView? = null

    /** The media is held off while the SDK keeps it paused (off screen, audio focus lost). */
    private val isVisibleObstacle get() = autoPaused.get()

    @VisibleForTesting
    internal var qoeEventTracker: QoeEventTracker? = null

    override val videoController: VideoController = object : VideoController {
        override fun getAdProgress(): VideoProgressUpdate {
            // Returns UNSET before render and after releaseVideo, because no playback exists then.
            return videoAdPlayback?.getAdProgress() ?: VideoProgressUpdate.UNSET
        }

        override fun seekTo(positionMillis: Long) {
            withApplicableVideoController("seekTo") {
                videoAdPlayback?.seekToPosition(positionMillis)
            }
        }

        override fun mute(muted: Boolean) {
            // Unlike seekTo, pause, play, stop and event dispatch, mute is not gated on the auto
            // play behavior.
            videoAdPlayback?.setMuted(muted)
        }

        override val isMuted: Boolean get() {
            // Falls back to the last saved mute state when no playback exists.
            return videoAdPlayback?.syncMuted() ?: lastMuted
        }

        override fun pause() {
            withApplicableVideoController("pause") {
                withApplicableVideo { adsManager, adPlayback ->
                    if (stopped.compareAndSet(true, false)) {
                        adPlayback.startPlayback(adsManager, false)
                    } else {
                        lastEnded = adPlayback.isEnded()
                        adsManager.pause()
                    }
                }
            }
        }

        override fun play() {
            withApplicableVideoController("play") {
                withApplicableVideo { adsManager, adPlayback ->
                    if (stopped.compareAndSet(true, false)) {
                        // Rebuilds after stop and plays only when the SDK is not holding playback
                        // paused.
                        adPlayback.startPlayback(adsManager, !isVisibleObstacle)
                    } else if (adPlayback.isEnded()) {
                        // An ended video is rewound to zero before resume, so play after
                        // completion replays from the start.
                        adPlayback.seekToPosition(0)
                        adsManager.resume()
                    } else if (!isVisibleObstacle) {
                        adsManager.resume()
                    }
                }
            }
        }

        override val isPlaying: Boolean get() {
            return videoAdPlayback?.isPlaying() ?: false
        }

        override fun setCallback(callbacks: VideoController.VideoControllerCallback) {
            videoLifecycleCallbacks = callbacks
        }

        override fun stop() {
            withApplicableVideoController("stop") {
                withApplicableVideo { adsManager, adPlayback ->
                    stopped.set(true)
                    lastEnded = adPlayback.isEnded()
                    adPlayback.release(adsManager)
                }
            }
        }

        override fun dispatchUserActivationPlayerEvent(event: ControlsEvent) {
            withApplicableVideoController("dispatchUserActivationPlayerEvent") {
                withApplicableVideo { adsManager, _ ->
                    adsManager.currentAdControllerView?.dispatchEvent(event)
                }
            }
        }

        // Runs the block only under the Never behavior, imported here as DefaultAutoPlayBehavior.
        // For example, with OnlyWifi or Always, seekTo only writes an info log and leaves playback
        // unchanged.
        private fun withApplicableVideoController(
            functionName: String,
            block: () -> Unit
        ) {
            if (resolvedAutoPlayBehavior == DefaultAutoPlayBehavior) {
                block()
            } else {
                NasLogger.i(
                    "GfpNativeVideoController", "GfpNativeVideoController.$functionName() can only " +
                            "be processed when GfpNativeVideoOptions.autoPlayBehavior is " +
                            "set to AutoPlayBehavior.None"
                )
            }
        }
    }

    init {
        val mediaType = resolvedAd.mediaType
        Preconditions.checkArgument(
            mediaType == NativeAsset.MediaType.VIDEO,
            "Invalid media type. $mediaType"
        )
        // The restriction is computed first. selectedAd is assigned last, and aspectRatio cannot
        // be read before it is set.
        updatePlaybackRestrictionMillis()
        lastPlayWhenReady = calculatePlayWhenReady(resolvedAutoPlayBehavior)
        val resolvedAds = videoResource.resolvedVast.ads
        Preconditions.checkNotEmpty(resolvedAds, "resolvedAds")
        // Picks the first linear VastAd among the resolved ads; non-VastAd entries and non-linear
        // ads are skipped, and finding none fails the check.
        selectedAd = Preconditions.checkNotNull(
            resolvedAds.filterIsInstance<VastAd>().firstOrNull { it.isLinear }
        )
    }

    /**
     * Decides whether playback starts by itself. Never gives false, Always gives true, and
     * OnlyWifi gives true only on a Wi-Fi network type at call time, so on cellular it gives
     * false. Any other behavior falls to false.
     */
    private fun calculatePlayWhenReady(behavior: ResolvedAutoPlayBehavior): Boolean {
        return when (behavior) {
            is DefaultAutoPlayBehavior -> false
            is OnlyWifi -> NetworkStatus.getNetworkType() == NetworkType.NETWORK_TYPE_WIFI
            is Always -> true
            else -> false
        }
    }

    private val resolvedAutoPlayBehavior: ResolvedAutoPlayBehavior
        get() = videoOptions.autoPlayBehaviorProvider.autoPlayBehavior

    private fun releaseVideo() {
        // The playback is reset and the manager destroyed, and both references are nulled. Later
        // withApplicableVideo calls become no-ops until render runs again.
        videoAdPlayback?.reset()
        videoAdPlayback = null
        videoAdsManager?.destroy()
        videoAdsManager = null
    }

    // Always-on auto play is limited to the configured time while not on Wi-Fi.
    private fun updatePlaybackRestrictionMillis() {
        // For example, Always on cellular with a configured time of 10000 gives 10000, while
        // Always on Wi-Fi, any other behavior, or a set ignore flag gives Int.MAX_VALUE.
        playbackRestrictionMillis = if (resolvedAutoPlayBehavior is Always
            && !ignorePlaybackRestriction.get()
            && NetworkStatus.getNetworkType() != NetworkType.NETWORK_TYPE_WIFI
        ) {
            autoPlayConfig.timeInMillis
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * Runs the block only when both the manager and the playback exist, which is between render
     * and releaseVideo.
     */
    private fun withApplicableVideo(block: (AdsManager, OutStreamVideoAdPlayback) -> Unit) {
        videoAdsManager?.let { manager ->
            videoAdPlayback?.let { video ->
                block(manager, video)
            }
        }
    }

    private fun withAutoPlayBySdk(
        block: (LeftApplicationBehaviorProvider) -> Unit
    ) {
        // Only LeftApplicationAware behaviors reach the block; for every other behavior suspend
        // and restore do nothing.
        val autoPlayBySdk = resolvedAutoPlayBehavior as? LeftApplicationBehaviorProvider ?: return
        block(autoPlayBySdk)
    }

    override fun onChangeAutoPlayBehaviorInternal(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior
    ) {
        // The limit is recomputed first because it depends on the behavior that just changed.
        updatePlaybackRestrictionMillis()
        // If the new behavior plays by itself, the saved intent becomes true and autoPaused is
        // raised, if it was clear, so playback waits for the SDK's restore or resume instead of
        // starting here.
        if (calculatePlayWhenReady(resolvedAutoPlayBehavior)) {
            lastPlayWhenReady = true
            autoPaused.compareAndSet(false, true)
            return
        }

        autoPaused.set(false)
        // Otherwise the SDK hold is dropped and playback paused. A true saved intent is kept, and
        // a false one is refreshed from the player.
        pause(!lastPlayWhenReady)
    }

    /**
     * Saves progress, mute and ended state before pausing so a later render or restore can rebuild
     * from them. With updatePlayWhenReady false, the saved intent is left untouched.
     */
    override fun pause(updatePlayWhenReady: Boolean) {
        withApplicableVideo { adsManager, adPlayback ->
            if (updatePlayWhenReady) {
                lastPlayWhenReady = adPlayback.getPlayWhenReady()
            }
            lastAdProgress = adPlayback.getAdProgress()
            lastMuted = adPlayback.syncMuted()
            lastEnded = adPlayback.isEnded()
            adsManager.pause()
        }
    }

    override fun restore(forcePlayWhenReady: Boolean?) {
        withAutoPlayBySdk { autoPlayBySdk ->
            val playWhenReady = forcePlayWhenReady ?: lastPlayWhenReady
            when (autoPlayBySdk.leftApplicationBehavior) {
                LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    if (playWhenReady) {
                        // autoPaused is cleared before resume so the controller's play checks no
                        // longer treat playback as held.
                        autoPaused.set(false)
                        resume()
                    }
                }
                LeftApplicationBehavior.USE_SUSPEND_RESTORE -> {
                    withApplicableVideo { adsManager, adPlayback ->
                        if (!playWhenReady && lastPlayWhenReady) {
                            autoPaused.set(true)
                        }
                        // The player released by suspend is rebuilt here, starting or staying
                        // paused as decided above.
                        adPlayback.startPlayback(adsManager, playWhenReady)
                    }
                }
            }
        }
    }

    override fun resume() {
        withApplicableVideo { adsManager, _ ->
            if (lastPlayWhenReady) {
                // Resumes only when the saved intent says play, so a user pause recorded by
                // PAUSE_CLICKED is respected.
                adsManager.resume()
            }
        }
    }

    override fun suspend() {
        withAutoPlayBySdk { autoPlayBySdk ->
            when (autoPlayBySdk.leftApplicationBehavior) {
                LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    // autoPaused is raised before pause, and pause reads the player's
                    // play-when-ready into the saved intent for restore.
                    autoPaused.set(true)
                    pause(true)
                }
                LeftApplicationBehavior.USE_SUSPEND_RESTORE -> {
                    withApplicableVideo { adsManager, adPlayback ->
                        lastAdProgress = adPlayback.getAdProgress()
                        lastMuted = adPlayback.syncMuted()
                        lastEnded = adPlayback.isEnded()
                        // Saves state without touching lastPlayWhenReady, so restore works from
                        // the intent held before suspension.
                        adPlayback.suspend(adsManager)
                    }
                }
            }
        }
    }

    override fun unrender() {
        // The base class runs first. Callbacks, view and tracker are then cleared, and the player
        // is released last.
        super.unrender()
        videoLifecycleCallbacks = null
        outStreamVideoView = null
        qoeEventTracker?.destroy()
        qoeEventTracker = null
        releaseVideo()
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        val videoView = OutStreamVideoView(context, useClickableControlView)
        videoView.aspectRatio = VastAd.linearAspectRatio(selectedAd)
        val videoAdPlayback = videoView.videoAdPlayback
        videoAdPlayback.setBackgroundColor(Color.TRANSPARENT)
        // A view left from an earlier render is removed first, so rendering again does not stack
        // views in the media view.
        outStreamVideoView?.let { mediaView.removeView(it) }
        mediaView.addView(videoView)

        NdaUtils.configureOutStreamVideoCache()

        // While the SDK holds playback paused, the request never auto-plays. Otherwise it follows
        // the saved intent and the saved mute state.
        val videoAdsRequest = videoAdsRequest.withPlaybackOptions(
            playWhenReady = if (!autoPaused.get()) lastPlayWhenReady else false,
            muted = lastMuted
        )
        // The notice starts from the saved position, so a re-render shows the remaining restricted
        // time rather than the full limit.
        videoView.setAutoPlayNotice(
            playbackRestrictionMillis = playbackRestrictionMillis,
            currentPositionMillis = lastAdProgress.currentTimeMillis,
            playWhenReady = videoAdsRequest.adWillAutoPlay
        )
        val dimmedColor = if (renderingOptions.enableMediaOverlayDim) {
            Color.parseColor(DIMMED_COLOR)
        } else {
            null
        }

        // Prepares from the saved progress and ended state so a re-render continues where the
        // previous playback stopped, with the thumbnail visible while buffering.
        videoAdPlayback.prepareInternal(
            videoAdsRequest,
            lastAdProgress,
            backBufferDurationMillis,
            OutStreamVideoAdPlayback.BufferingOrThumbnailVisibleOption.Visible(
                thumbnailImageResource?.image?.drawable
            ),
            dimmedColor,
            lastEnded
        )

        this.outStreamVideoView = videoView
        // Assigned only after prepareInternal, so control calls cannot reach a playback that has
        // not been prepared.
        this.videoAdPlayback = videoAdPlayback
        videoAdPlayback.setAspectRatio(VastAd.linearAspectRatio(selectedAd))
        videoOptions.qoeTrackingInfo?.let { trackingInfo ->
            val totalTime = runCatching {
                selectedAd.creatives
                    .filterIsInstance<LinearCreative>()
                    .first()
                    .duration
            }.getOrDefault(0L)

            qoeEventTracker = QoeEventTracker(trackingInfo, totalTime)
        }

        AdsManager.factory.create(
            context,
            videoAdsRequest,
            videoResource.resolvedVast,
            videoAdPlayback.getAdDisplayContainer()
        ).also { adsManager ->
            videoAdsManager = adsManager
            // On any ad error, playback is released before the error is reported, with a fixed
            // message when the error has none.
            adsManager.addAdErrorListener { adError ->
                NasLogger.i(LOG_TAG, "adError. $adError")
                releaseVideo()
                onAdError(
                    GfpError(
                        GfpErrorType.NATIVE_RENDERING_ERROR,
                        adError.errorCode.name,
                        adError.message ?: "Failed to render Out stream video ad.",
                        EventTrackingStatType.ERROR
                    )
                )
            }

            adsManager.addAdEventListener { event ->
                val ad: VastAd? = event.ad
                val type = event.type
                // Every event reaches the controller callback before the type-specific handling
                // below.
                videoLifecycleCallbacks?.onAdEvent(type)
                when (type) {
                    VideoAdEventType.AD_PROGRESS -> {
                        // The limit is recomputed on each tick because the network type can change
                        // during playback.
                        updatePlaybackRestrictionMillis()
                        val adProgress = adsManager.adProgress
                        withApplicableVideo { manager, adPlayback ->
                            val currentPositionMillis = adProgress.currentTimeMillis
                            outStreamVideoView!!.setAutoPlayNotice(
                                playbackRestrictionMillis = playbackRestrictionMillis,
                                currentPositionMillis = currentPositionMillis,
                                playWhenReady = adPlayback.getPlayWhenReady()
                            )
                            // For example, with a limit of 10000 and a position of 10001, the
                            // first such tick pauses once and sets the ignore flag. The next tick
                            // then computes Int.MAX_VALUE and never pauses again.
                            if (currentPositionMillis > playbackRestrictionMillis) {
                                if (ignorePlaybackRestriction.compareAndSet(false, true)) {
                                    manager.pause()
                                }
                            }
                        }
                        videoLifecycleCallbacks?.onAdProgressUpdated(adProgress)
                        qoeEventTracker?.updateCurrentAdPosition(adProgress)
                    }
                    VideoAdEventType.LOADED -> {
                        // A loaded ad replaces selectedAd and resizes the playback. start is
                        // called even when the event carries no ad.
                        ad?.let {
                            selectedAd = ad
                            this@OutStreamVideoRenderer.videoAdPlayback
                                ?.setAspectRatio(VastAd.linearAspectRatio(it))
                        }
                        videoAdsManager?.start()
                    }
                    VideoAdEventType.STARTED, VideoAdEventType.RESUMED -> {
                        videoLifecycleCallbacks?.onPlay()
                        qoeEventTracker?.startTracking()
                    }
                    VideoAdEventType.PAUSED -> {
                        videoLifecycleCallbacks?.onPause()
                        qoeEventTracker?.trackingPauseEvent()
                    }
                    VideoAdEventType.PAUSE_CLICKED -> {
                        // A user pause saves state with the intent set to false, so a later
                        // restore or resume does not restart playback by itself.
                        withApplicableVideo { _, adPlayback ->
                            lastAdProgress = adPlayback.getAdProgress()
                            lastMuted = adPlayback.syncMuted()
                            lastPlayWhenReady = false
                            lastEnded = adPlayback.isEnded()
                        }
                    }
                    VideoAdEventType.RESUME_CLICKED -> {
                        lastPlayWhenReady = true
                        // A user resume lifts the time limit for the rest of this renderer's life.
                        ignorePlaybackRestriction.set(true)
                        updatePlaybackRestrictionMillis()
                    }
                    VideoAdEventType.REWIND_CLICKED -> {
                        lastPlayWhenReady = true
                    }
                    VideoAdEventType.MUTED -> {
                        videoLifecycleCallbacks?.onMuteChanged(true)
                    }
                    VideoAdEventType.UNMUTED -> {
                        videoLifecycleCallbacks?.onMuteChanged(false)
                    }
                    VideoAdEventType.AD_CLICKED -> {
                        onAdClicked()
                    }
                    VideoAdEventType.AD_CLICKED_BUT_NOT_WORK -> {
                        // Fallback when a click did not open anything: the main_video link is
                        // opened, and trackers and the click are reported only if the click
                        // handler accepted the click-throughs.
                        val link = resolvedAd.getLinkableResource("main_video")?.link
                        if (link != null) {
                            val clickThroughs =
                                ClickThroughUtils.getClickThroughs(link.curl, link.furl)
                            if (clickHandler.handleClickThroughs(context, *clickThroughs.toTypedArray())) {
                                SimpleEventReporter.reportTrackers(link.trackers)
                                onAdClicked()
                            }
                        }
                    }
                    VideoAdEventType.COMPLETED -> {
                        // Clears the intent and progress, so a later render starts from the
                        // beginning without auto-playing.
                        lastPlayWhenReady = false
                        lastAdProgress = VideoProgressUpdate.UNSET
                        videoLifecycleCallbacks?.onAdCompleted()
                        qoeEventTracker?.trackingCompleteEvent()
                    }
                    else -> {
                    }
                }
            }

            // Listeners are attached before initialize, so they are in place when the manager
            // starts work.
            adsManager.initialize(
                AdRenderingOptions.Builder().videoAdViewGroupFactory(adOverlayViewFactory)
                    .clickThroughHandler(clickHandler).build()
            )
        }
        // Runs after videoAdPlayback is assigned, because getAudioFocusManager reads it and
        // returns null before render.
        enableAudioFocusManager()
    }

    /**
     * Null before render and after releaseVideo.
     */
    override fun getAudioFocusManager(): AudioFocusManager? =
        videoAdPlayback?.getAudioFocusManager()

    /**
     * Null when the ad has no blurred thumbnail resource or image.
     */
    override fun getBlurThumbnailImage(): Drawable? =
        blurThumbnailImageResource?.image?.drawable
}
