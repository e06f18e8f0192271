/*
 * Renders a full-screen video ad from a resolved ad and reports its lifecycle through the renderer
 * callback. Construction picks the first linear creative and notes whether it has companions.
 * render builds the video view, an end-card container and a spinning loading icon inside the media
 * view, prepares playback (fresh, or resumed from saved progress after a hide), and starts an ads
 * manager whose listeners feed back into this class. Progress events update the saved played time,
 * hide the loading icon and decide the reward, which fires at most once. closeLinearAd hands over
 * to the end card, while onAdHidden and onAdShown pause and resume only unfinished linear
 * playback.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.visibility.ViewObserver
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.OutStreamVideoView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import app.device.ClickThroughHandler
import com.naver.android.techfinlib.common.Validate
import androidx.core.content.res.ResourcesCompat as DimenUtils
import ads.vast.model.VastCreative
import ads.video.AdErrorListener2
import ads.video.AdRenderingOptions
import ads.video.AdsManager
import ads.video.AudioFocusManager
import ads.video.VideoAdEvent
import ads.video.VideoProgressUpdate
import java.util.concurrent.atomic.AtomicBoolean

class FullScreenVideoRenderer(resolvedAd: ResolvedAd) :
    MediaRenderer(resolvedAd, MediaRenderer.ResolvedObservationCondition.None) {
    @VisibleForTesting
    internal val resolvedVast = Validate.checkNotNull(resolvedAd.getResolvedVideoResource("main_video")?.resolvedVast, "resolved vast is null")

    @VisibleForTesting
    internal val videoAdsRequest = Validate.checkNotNull(resolvedAd.getVideoAdsRequest("main_video"), "video ads request is null")

    @VisibleForTesting
    internal var videoView: OutStreamVideoView? = null

    @VisibleForTesting
    internal var videoPlayback: OutStreamVideoAdPlayback? = null

    @VisibleForTesting
    internal var viewObserver: ViewObserver? = null

    @VisibleForTesting
    internal var companionAdSlot: CompanionAdSlot? = null

    @VisibleForTesting
    internal var videoAdManager: AdsManager? = null

    @VisibleForTesting
    internal var endCardContainer: RelativeLayout? = null

    @VisibleForTesting
    internal var loadingIcon: ImageView? = null

    @VisibleForTesting
    internal var rotateAnimation: Animation? = null

    /**
     * Updated on every AD_PROGRESS with a positive current time; used to resume after a hide, as
     * the upper bound for reward checks, and as elapsed_time on close.
     */
    @VisibleForTesting
    internal var lastPlayedTimeMills: Long = 0

    @VisibleForTesting
    internal var lastDurationTimeMills: Long = 0

    /**
     * Set by closeLinearAd; once true, hide and show no longer pause or resume, and progress no
     * longer closes the linear ad again.
     */
    @VisibleForTesting
    internal var isLinearAdFinished = false

    /**
     * Set by onAdHidden; a later render then resumes with prepareWithProgress, creates no new
     * viewObserver and sends no FULL_SCREEN_AD_START.
     */
    @VisibleForTesting
    internal var isCreatedAndHiddenEver: Boolean = false

    /**
     * Set only after a render finishes without an exception; setLoadingIcon does nothing until
     * then.
     */
    @VisibleForTesting
    internal var isInit = false

    private var selectedAd: VastCreative? = null

    @VisibleForTesting
    internal var hasCompanionAd = false

    /**
     * Guards FULL_SCREEN_AD_COMPLETE so checkRewardedAndFireEvent sends it at most once.
     */
    @VisibleForTesting
    internal val isRewarded = AtomicBoolean(false)

    /**
     * Requires a non-empty ads list and selects the first VastCreative whose isLinear is true;
     * hasCompanionAd becomes true only if that creative has at least one ResolvedCompanion among
     * its creatives.
     */
    init {
        val resolvedAds = resolvedVast.ads
        Validate.checkCollection(resolvedAds, "resolvedAds")
        selectedAd = Validate.checkNotNull(
            resolvedAds.filterIsInstance(VastCreative::class.java).firstOrNull { it.isLinear },
            "selectedAd was null"
        )
        hasCompanionAd = selectedAd?.creatives?.filterIsInstance<ResolvedCompanion>()?.isNotEmpty() ?: false
    }

    override val mediaType: GfpMediaType
        get() = GfpMediaType.VIDEO

    override fun getAudioFocusManager(): AudioFocusManager? = videoPlayback?.getAudioFocusManager()

    /**
     * Linear aspect ratio of the selected creative, or 0f when there is none; render only passes
     * positive values to the playback.
     */
    override val aspectRatio: Float get() {
        return selectedAd?.let {
            with(VastCreative.AspectRatios) { it.linearAspectRatio() }
        } ?: 0f
    }
    fun dispatchConfigurationChanged(newConfig: Configuration) {
        videoPlayback?.dispatchConfigurationChanged(newConfig)
        endCardContainer?.dispatchConfigurationChanged(newConfig)
    }

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)

        // Detach the views of a previous render; failures here are ignored
        runCatching {
            (videoView?.parent as? ViewGroup)?.removeAllViews()
            (endCardContainer?.parent as? ViewGroup)?.removeAllViews()
            (loadingIcon?.parent as? ViewGroup)?.removeAllViews()
            // The previous manager is destroyed because a new one is created further down.
            videoAdManager?.destroy()
        }

        // Any exception while building views or starting playback lands in onFailure as a
        // LOAD_NO_FILL_ERROR; onSuccess runs only when nothing threw.
        runCatching {
            videoView = OutStreamVideoView(context).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            videoPlayback = videoView?.videoAdPlayback
            endCardContainer = RelativeLayout(context)

            val loadingIconSize = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_loading_icon_size)

            loadingIcon = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(loadingIconSize, loadingIconSize).apply {
                    gravity = Gravity.CENTER
                }

                setImageDrawable(
                    DimenUtils.getDrawable(
                        resources,
                        R.drawable.gfp__ad__reward_video_icon_loading,
                        null,
                    )
                )
            }
            // A 0f ratio is skipped, so playback keeps its own sizing.
            aspectRatio.takeIf { it > 0f }?.let {
                videoPlayback?.setAspectRatio(it)
            }

            NdaUtils.configureOutStreamVideoCache()

            // Resumes from the played time and duration saved by the last progress events.
            if (isCreatedAndHiddenEver) {
                // Resume from the last known progress
                videoPlayback?.prepareWithProgress(
                    videoAdsRequest,
                    VideoProgressUpdate(
                        lastPlayedTimeMills,
                        -1L,
                        lastDurationTimeMills
                    )
                )
            } else {
                videoPlayback?.prepare(videoAdsRequest)
                // First render only: the callback sends FULL_SCREEN_AD_IMPRESSION, using a
                // visibility ratio of 0.5 and a visibility time of 1000 ms.
                viewObserver = videoPlayback?.let {
                    ViewObserver.observeRatioDelayed(
                        observer = it,
                        visibilityRatio = 0.5,
                        visibilityTimeMillis = 1000,
                        callback = { _, _ ->
                            NasLogger.i("FullScreenVideoRenderer", "viewable impression")
                            callback.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_IMPRESSION))
                        }
                    )
                }
            }

            videoPlayback?.setSaveLastFrame(true)

            // Must run after videoPlayback and endCardContainer are assigned, since
            // initializeVideoAdManager reads both.
            videoAdManager = initializeVideoAdManager(renderingOptions.clickHandler)

            // Children are added in order, so the loading icon is drawn above the end card and the
            // video.
            renderingOptions.mediaView.apply {
                removeAllViews()

                addView(videoView)
                addView(endCardContainer)
                addView(loadingIcon)
            }

            // Observation and playback start only after the views are attached to the media view.
            viewObserver?.start()
            videoAdManager?.start()
        }.

        onFailure {
            onAdError(GfpError.errorWithStat(
                type = GfpErrorType.LOAD_NO_FILL_ERROR,
                stat = "GFP_INTERNAL_ERROR",
                message = "Fail to render. (${it.message})}"
            ))
        }.

        onSuccess {
            // isInit is set first, because setLoadingIcon returns early while it is false.
            isInit = true
            setLoadingIcon(true)

            if (!isCreatedAndHiddenEver) {
                callback.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_START))
            }
        }

        // Runs whether render succeeded or failed.
        enableAudioFocusManager()
    }

    /**
     * Releases views, observation, animation, playback and the manager. Audio focus is disabled
     * before videoPlayback is nulled, because getAudioFocusManager reads it through videoPlayback.
     */
    internal fun destroyResources() {
        loadingIcon = null
        endCardContainer?.removeAllViews()
        endCardContainer = null
        videoView?.removeAllViews()
        videoView = null
        viewObserver?.stop()
        rotateAnimation?.cancel()
        videoPlayback?.also {
            it.reset()
        }
        videoAdManager?.also {
            it.destroy()
        }
        videoAdManager = null
        companionAdSlot = null
        getAudioFocusManager()?.disable()
        videoPlayback = null
    }

    @VisibleForTesting
    internal fun initializeVideoAdManager(clickHandler: ClickThroughHandler): AdsManager {
        // The companion slot is built over the end card first so it can be handed to
        // createAdDisplayContainer below.
        endCardContainer?.let {
            companionAdSlot = getCompanionAdSlot(it)
        }
        val context = Validate.checkNotNull(FullScreenAd.activityRef?.get()?.baseContext, "activity was null")
        val renderingOptions = AdRenderingOptions.Builder()
            .videoAdViewGroupFactory(RewardVideoAdViewGroup.Factory())
            .companionAdViewGroupFactory(RewardVideoCompanionAdViewGroup.Factory())
            .clickThroughHandler(clickHandler)

        // The load timeout is set only when the request has an extra bundle; Bundle.getLong gives
        // 0 when "video_load_timeout" is absent.
        videoAdsRequest.extra?.let { bundle ->
            renderingOptions.loadTimeout(bundle.getLong("video_load_timeout"))
        }

        return AdsManager.factory.create(
            context,
            videoAdsRequest,
            resolvedVast,
            Validate.checkNotNull(
                videoPlayback?.createAdDisplayContainer(companionAdSlot),
                "video playback is null"
            )
        ).apply {
            // Listeners are registered before initialize so no early event is missed.
            addAdErrorListener(FullScreenVideoAdErrorListener())
            addAdEventListener(FullScreenVideoAdEventListener())
            initialize(renderingOptions.build())
        }
    }

    /**
     * Playback is paused only while the linear ad is unfinished; the hidden flag is set in every
     * case.
     */
    fun onAdHidden() {
        if (!isLinearAdFinished) {
            viewObserver?.stop()
            videoAdManager?.pause()
        }

        isCreatedAndHiddenEver = true
    }

    fun onAdShown() {
        if (!isLinearAdFinished) {
            videoAdManager?.resume()
            viewObserver?.start()
        }
    }

    /**
     * The slot wraps its content inside the end card container, allows only end-card rendering,
     * and reports clicks as ad clicks.
     */
    @VisibleForTesting
    internal fun getCompanionAdSlot(endCardContainer: ViewGroup): CompanionAdSlot =
        CompanionAdSlot.create(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            endCardContainer,
            CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD
        ).also {
            it.addClickListener {
                onAdClicked()
            }
        }

    @VisibleForTesting
    internal fun setLoadingIcon(isLoading: Boolean) {
        if (!isInit) {
            return
        }

        if (isLoading) {
            loadingIcon?.visibility = View.VISIBLE
            loadingIcon?.let {
                if (rotateAnimation == null) {
                    rotateAnimation = initializeAnimation()
                }
                it.startAnimation(rotateAnimation)
            }
        } else {
            loadingIcon?.clearAnimation()
            loadingIcon?.visibility = View.GONE
            rotateAnimation?.cancel()
            rotateAnimation?.reset()
        }
    }

    @VisibleForTesting
    internal fun initializeAnimation(): Animation {
        return videoAdsRequest.loadTimeoutMillis.plus(2000).let {
            RotateAnimation(
                0.0f,
                360f * it.toFloat() / 1000f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = it
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
    }

    @VisibleForTesting
    internal fun checkRewardedAndFireEvent(isForceToComplete: Boolean = false) {
        if (isRewarded.get()) {
            return
        }

        if (!isForceToComplete &&
            !checkRewardedTime(videoAdsRequest.extra?.getLong("reward_grant")) &&
            !checkRewardedTime(videoAdManager?.adProgress?.durationTimeMillis)
        ) {
            return
        }

        isRewarded.set(true)

        callback?.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_COMPLETE))
    }

    @VisibleForTesting
    internal fun checkRewardedTime(rewardedTimeMills: Long?): Boolean {
        return rewardedTimeMills != null && rewardedTimeMills in 1..lastPlayedTimeMills
    }

    @VisibleForTesting
    internal fun closeFullScreenAd() {
        callback?.onAdEvent(
            createAdEvent(
                AdEventType.FULL_SCREEN_AD_CLOSED,
                mapOf("elapsed_time" to lastPlayedTimeMills.toString())
            )
        )
    }

    @VisibleForTesting
    internal fun closeLinearAd(isOnComplete: Boolean) {
        checkRewardedAndFireEvent(isOnComplete)

        isLinearAdFinished = true
        videoPlayback?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        endCardContainer?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        if (hasCompanionAd && !FullScreenAd.isCompanionAdLoadFailed.get()) {
            videoAdManager?.let {
                videoPlayback?.suspend(it)
            }
            videoPlayback?.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal inner class FullScreenVideoAdErrorListener : AdErrorListener2 {
        override fun onAdError(error: VideoAdError) {
            this@FullScreenVideoRenderer.onAdError(GfpError.errorWithStat(
                type = GfpErrorType.REWARDED_RENDERING_ERROR,
                stat = "GFP_INTERNAL_ERROR",
                message = error.message
            ))
        }
    }

    @VisibleForTesting
    internal inner class FullScreenVideoAdEventListener : VideoAdEvent.VideoAdEventListener {
        override fun onVideoAdEvent(event: VideoAdEvent) {
            when (event.type) {
                VideoAdEventType.AD_PROGRESS -> {
                    // The return exits onVideoAdEvent, so progress at or below 0 changes no state.
                    videoAdManager?.adProgress?.let { adProgress ->
                        if (0 >= adProgress.currentTimeMillis) {
                            return
                        }

                        // The first forward progress hides the loading icon. After a hide, if the
                        // linear ad was already finished, the resumed playback is skipped.
                        if (lastPlayedTimeMills < adProgress.currentTimeMillis) {
                            loadingIcon?.apply {
                                if (visibility == View.VISIBLE) {
                                    setLoadingIcon(false)

                                    if (isCreatedAndHiddenEver && isLinearAdFinished) {
                                        videoAdManager?.skip()
                                    }
                                }
                            }
                        }

                        lastPlayedTimeMills = adProgress.currentTimeMillis
                        lastDurationTimeMills = adProgress.durationTimeMillis

                        // A filled companion slot ends the linear ad early, and closeLinearAd
                        // still runs an unforced reward check; otherwise only the reward check
                        // runs.
                        if (!isLinearAdFinished && companionAdSlot?.isFilled() == true) {
                            closeLinearAd(false)
                        } else {
                            checkRewardedAndFireEvent()
                        }
                    }
                }
                VideoAdEventType.COMPLETED -> {
                    closeLinearAd(true)
                }
                VideoAdEventType.AD_CLOSE_REQUESTED -> {
                    closeFullScreenAd()
                }
                VideoAdEventType.AD_CLICKED -> {
                    onAdClicked()
                }
                else -> {
                }
            }
        }
    }
}
