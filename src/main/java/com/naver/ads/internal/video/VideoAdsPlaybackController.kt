/*
 * Drives playback of loaded VAST ads inside a display container. The loader hands successful ads
 * to onAdLoaded, which queues them in pendingAds; canPlayAd picks the one whose pod time offset
 * fits the content position, and loadAd passes linear media to the AdDisplayContainer and wires
 * view, end-card and tracker events back into this controller. Player callbacks from the container
 * move adState, start or stop the progress and media-load timers, and go out as VideoAdEvents
 * through notifyAdEvent to the AdsEventListener. Ads only arrive after initialize registers this
 * controller with the loader and starts it, and release undoes that and resets the mutable state.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.naver.ads.NasLogger
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdErrorType
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.AdDisplayContainer
import com.naver.ads.video.player.UiElementEventProvider as AdEventProvider
import com.naver.ads.video.player.CompanionAdViewGroup
import com.naver.ads.video.player.CompanionEvent
import com.naver.ads.video.player.ControlsEvent
import com.naver.ads.video.player.DisplayContainerProvider
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.ads.video.player.ResolvedIconEvent
import com.naver.ads.video.player.ResolvedNonLinearEvent
import com.naver.ads.video.vast.ResolvedCompanion
import ads.vast.model.Creative
import ads.vast.model.MediaFileDescriptor
import ads.vast.model.VastCreative
import ads.video.VideoAdEvent as AdEvent
import ads.video.VideoAdsRequest
import ads.video.VideoProgressUpdate
import app.device.ClickThroughHandler
import app.device.Throttler
import app.device.TimeoutAction
import com.naver.ads.internal.video.player.CompanionAdSlotImpl
import naver.ads.nelo.NeloLogger
import ads.video.AdRenderingOptions as AdsRenderingOptions
import com.naver.ads.internal.video.vast.LinearAdWithTracker as LinearAdWrapper
import com.naver.ads.internal.video.vast.NonLinearAdWithTracker as AdCreativeInfo
import com.naver.ads.internal.video.vast.OptimizedAdWithTracker as VastAd
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listens both to the display container's player callbacks and to the loader's ad-load callbacks,
 * so playback and newly loaded ads change the same state.
 */
internal class VideoAdsPlaybackController(
    private val context: Context,
    private val adsScheduler: AbstractVideoAdLoader,
    private val adsRequest: VideoAdsRequest,
    displayContainerProvider: DisplayContainerProvider
) : AdDisplayContainer.Listener, AbstractVideoAdLoader.AdLoadListener {

    /**
     * True for in-stream requests. It gates the content pause and resume events, and non-linear
     * ads need it because they are shown against content progress.
     */
    private val hasContentPlayback = adsRequest.inStreamAd

    private val adContainerView = displayContainerProvider.getAdContainer()
    private val adDisplayContainer: AdDisplayContainer = displayContainerProvider.getAdDisplayContainer()
    /**
     * May be null; without a slot, a required companion fails in
     * initializeCompanionAdViewIfPossible.
     */
    private val companionAdSlot = displayContainerProvider.getCompanionAdSlot()

    /**
     * Makes only the first startAds call act until release clears it again.
     */
    private val playRequested = AtomicBoolean(false)

    private var adView: PlayerAdViewGroup? = null
    /**
     * Companion or end-card view for the current ad. releaseCurrentAd keeps it while it has an end
     * card, so showEndCard can still display it after the media ends.
     */
    private var endCardView: CompanionAdViewGroup? = null

    /**
     * Changed only through setAdState, which redraws the views only when the value really changes.
     */
    private var adState = VideoAdState.STATE_NONE
    private var currentAd: VastAd.Success<*>? = null
    /**
     * Successful ads from the loader in arrival order, each waiting until its pod time offset is
     * reached; pollPlayableAd removes the one it picks.
     */
    private val pendingAds = mutableListOf<VastAd.Success<*>>()
    private var renderingOptions = AdsRenderingOptions()
    private var callback: AdsEventListener? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scheduled in onBuffering and cancelled on prepare, pause, release and releaseCurrentAd; when
     * it fires it calls checkMediaLoadTimeout.
     */
    private val mediaLoadTimer = TimeoutAction(handler)
    /**
     * Calls updateUi at PROGRESS_INTERVAL_MS steps; onPlay and onResume start it, and pause, end
     * and release cancel it.
     */
    private val progressTimer = Throttler(handler, 0, PROGRESS_INTERVAL_MS) { updateUi() }
    /**
     * Set once progress passes the skip offset, so SKIPPABLE_STATE_CHANGED fires once per ad;
     * skipAd clears it when it sends SKIPPED.
     */
    private val skipShown = AtomicBoolean(false)
    /**
     * Set by onContentComplete; makes postrolls (negative offset) playable and stops onReset from
     * asking for content resume.
     */
    private val contentCompleted = AtomicBoolean(false)
    /**
     * Armed by pauseAd when no linear ad is current, so onAdLoaded holds back LOADED; the next
     * pause or resume clears it and sends LOADED for the first playable pending ad.
     */
    private var waitingForLoaded = AtomicBoolean(false)

    /**
     * Releases current ongoing ad if any and stops current position updates.
     */
    fun release() {
        // Detaching from the loader first keeps new ads from arriving while the state is being
        // cleared.
        adsScheduler.setAdLoadListener(null)
        releaseCurrentAd()

        adDisplayContainer.release()

        adDisplayContainer.removeListener(this)

        playRequested.set(false)
        setAdState(VideoAdState.STATE_NONE)
        adContainerView.removeView(adView)

        adView = null
        // Unlike releaseCurrentAd, the end card is destroyed here even if it has one to show.
        endCardView?.destroy()
        endCardView = null

        // Without this, tracker events of the dropped ad would still reach dispatchAdEvent through
        // the listener set in loadAd.
        currentAd?.setTrackerListener(null)
        currentAd = null
        pendingAds.clear()
        callback = null
        renderingOptions = AdsRenderingOptions()
        mediaLoadTimer.cancel()
        progressTimer.cancel()
        skipShown.set(false)
        contentCompleted.set(false)
        waitingForLoaded.set(false)
    }

    fun getAdProgress(): VideoProgressUpdate = adDisplayContainer.getAdProgress()

    fun getUrlOpener(): ClickThroughHandler = renderingOptions.getClickThroughHandler()

    fun getEndCardView(): CompanionAdViewGroup? = endCardView

    fun getContentProgress(): VideoProgressUpdate {
        // Falls back to UNSET when the request has no content progress provider; canPlayAd then
        // compares pod offsets against that value.
        return adsRequest.contentProgressProvider?.getContentProgress() ?: VideoProgressUpdate.UNSET
    }

    fun getCurrentAd(): VastAd.Success<*>? = currentAd

    fun getMediaLoadTimeout(): Long = renderingOptions.getMediaLoadTimeout()

    fun getAdView(): PlayerAdViewGroup? = adView

    /**
     * Called when mediaLoadTimer fires. releaseCurrentAd stops the media but leaves currentAd set,
     * so the timeout error is still reported against that ad and handleAdError picks the next
     * step. A non-linear current ad is only released.
     */
    fun checkMediaLoadTimeout() {
        releaseCurrentAd()
        (currentAd as? LinearAdWrapper)?.let { ad ->
            val e = VideoAdLoadError(
                VideoAdErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                "Media file loading reached a timeout of ${getMediaLoadTimeout()} ms."
            )
            handleAdError(ad, e, currentAd?.suggestedCreative)
        }
    }

    fun hasEndCard(): Boolean {
        return endCardView?.hasEndCard() ?: false
    }

    /**
     * For a linear ad this pauses the player. Otherwise it toggles waitingForLoaded: a first call
     * arms it, a second call disarms it and sends LOADED for the first playable pending ad. Both
     * timers are cancelled either way.
     */
    fun pauseAd() {
        when (val ad = currentAd) {
            is LinearAdWrapper -> adDisplayContainer.pause(ad.adMediaInfo)

            else -> if (waitingForLoaded.compareAndSet(true, false)) {
                findPlayableAd()?.let { ad -> dispatchAdEvent(ad, VideoAdEventType.LOADED) }
            } else {
                waitingForLoaded.set(true)
            }
        }
        mediaLoadTimer.cancel()
        progressTimer.cancel()
    }

    /**
     * Only looks; unlike pollPlayableAd it leaves the ad in the queue.
     */
    private fun findPlayableAd(): VastAd.Success<*>? {
        return pendingAds.firstOrNull { canPlayAd(it) }
    }

    /**
     * Leaves the current ad and loads the next pending ad that fits the current content position;
     * if none fits, the loader is told it is finished. Reached after completion, skip, end-card
     * close, content completion and recoverable errors.
     */
    fun playNextAdOrResumeContent() {
        currentAd?.setTrackerListener(null)
        currentAd = null
        skipShown.set(false)
        val nextAd = pollPlayableAd()
        if (nextAd != null) {
            loadAd(nextAd)
        } else {
            adsScheduler.onFinish()
        }
    }

    /**
     * A linear ad resumes only while the container is not ended, so an ended ad needs rewindAd to
     * play again. For other ads this only releases a held-back LOADED event.
     */
    fun resumeAd() {
        when (val ad = currentAd) {
            is LinearAdWrapper -> if (!adDisplayContainer.isEnded()) {
                adDisplayContainer.play(ad.adMediaInfo)
            }

            else -> if (waitingForLoaded.compareAndSet(true, false)) {
                findPlayableAd()?.let { ad -> dispatchAdEvent(ad, VideoAdEventType.LOADED) }
            }
        }
    }

    fun rewindAd() {
        when (val ad = currentAd) {
            is LinearAdWrapper -> {
                // Seeks to 0 before play so the media restarts from the beginning; reached from
                // ControlsEvent.Skip.
                adDisplayContainer.seekTo(ad.adMediaInfo, 0)
                adDisplayContainer.play(ad.adMediaInfo)
            }

            else -> Unit
        }
    }

    /**
     * The view runs the lambda when the end card is done, with an error or null. The view is then
     * destroyed, any error is reported, and playback moves on. When endCardView is null, or the
     * call returns null, the elvis branch moves on at once.
     */
    fun showEndCard() {
        endCardView?.showEndCardIfHasEndCard { companionError ->
            endCardView?.destroy()
            endCardView = null
            if (companionError != null) {
                val errorCode = companionError.errorCode
                val creative = companionError.companion as? Creative
                val e = VideoAdPlayError(
                    errorCode,
                    "Failed to load companion ad."
                )
                handleAdError(
                    currentAd, e,
                    creative
                )
            }
            playNextAdOrResumeContent()
        } ?: playNextAdOrResumeContent()
    }

    /**
     * SKIPPED is sent only if the skip state was reached, and the flag is cleared in the same
     * step. The end card, if any, comes next, before the next ad.
     */
    fun skipAd() {
        releaseCurrentAd()
        if (skipShown.compareAndSet(true, false)) {
            currentAd?.let { ad -> dispatchAdEvent(ad, VideoAdEventType.SKIPPED) }
        }
        showEndCard()
    }

    /**
     * In-stream, this plays the linear ad that onAdLoaded already loaded through updateUi.
     * Otherwise it loads the first playable pending ad, unless an ad is already current.
     */
    fun startAds() {
        if (playRequested.compareAndSet(false, true)) {
            if (hasContentPlayback) {
                val currentAd = currentAd as? LinearAdWrapper
                if (currentAd != null) {
                    adDisplayContainer.play(currentAd.adMediaInfo)
                } else {
                    NasLogger.w(LOG_TAG, "No playable ad.")
                }
            } else {
                if (currentAd != null) {
                    NasLogger.i(LOG_TAG, "There is already an ad in play.")
                    return
                }
                val nextAd = pollPlayableAd()
                if (nextAd != null) {
                    loadAd(nextAd)
                }
            }
        }
    }

    /**
     * Stops the current media and the media-load timer and resets the state, but keeps currentAd.
     * Removing the listener stops further player callbacks until loadAd adds it again.
     */
    fun releaseCurrentAd() {
        setAdState(VideoAdState.STATE_NONE)
        // endCardView not destroyed here because shown after the ad.
        if (!hasEndCard()) {
            endCardView?.destroy()
            endCardView = null
        }
        mediaLoadTimer.cancel()
        (currentAd as? LinearAdWrapper)?.let {
            adDisplayContainer.stop(it.adMediaInfo)
            adDisplayContainer.removeListener(this@VideoAdsPlaybackController)
        }
    }

    /**
     * Runs on every progress tick, on state changes, on new loads and on mute changes. When no ad
     * is current it also polls and loads one, so a midroll starts on the first tick after content
     * reaches its offset.
     */
    fun updateUi() {
        var progress = VideoProgressUpdate.UNSET
        if (currentAd == null) {
            currentAd = pollPlayableAd()?.also { ad -> loadAd(ad) }
        }
        currentAd?.let { ad ->
            when (ad) {
                is LinearAdWrapper -> {
                    progress = getAdProgress()
                    // Example: with skipOffset 5000, a tick at 5100 ms sends
                    // SKIPPABLE_STATE_CHANGED once; a skipOffset of 0 or less never makes the ad
                    // skippable.
                    if (ad.skipOffset > 0
                        && progress.currentTimeMillis > ad.skipOffset
                        && skipShown.compareAndSet(false, true)
                    ) {
                        dispatchAdEvent(ad, VideoAdEventType.SKIPPABLE_STATE_CHANGED)
                    }
                    dispatchAdEvent(ad, VideoAdEventType.AD_PROGRESS)
                }

                is AdCreativeInfo -> {
                    // A non-linear ad overlays content, so its progress follows the content
                    // position rather than the ad player.
                    progress = this.getContentProgress()
                }

                else -> Unit
            }
            // Passes the progress to the ad's own tracker for its suggested creative, with no
            // extra data.
            ad.updateProgress(ad.suggestedCreative, progress, emptyMap())
        }
        adView?.update(adState, progress, adDisplayContainer.isMuted())
        endCardView?.update(adState, progress, adDisplayContainer.isMuted())
    }

    override fun onCancel() {
        if (currentAd == null) {
            // Content resume is requested only for in-stream ads when no ad is current and some ad
            // state is still active.
            if (hasContentPlayback && adState != VideoAdState.STATE_NONE) {
                dispatchAdEvent(null, VideoAdEventType.CONTENT_RESUME_REQUESTED)
            }
        }
    }

    /**
     * Same check as onCancel, but also skipped once content has completed; ALL_ADS_COMPLETED is
     * sent whenever no ad is current.
     */
    override fun onReset() {
        if (currentAd == null) {
            if (hasContentPlayback && !contentCompleted.get() && adState != VideoAdState.STATE_NONE) {
                dispatchAdEvent(null, VideoAdEventType.CONTENT_RESUME_REQUESTED)
            }
            dispatchAdEvent(null, VideoAdEventType.ALL_ADS_COMPLETED)
        }
    }

    /**
     * Queues the ad. Unless LOADED is being held back, updateUi may load it right away if its
     * offset fits, and LOADED goes out either way.
     */
    override fun onAdLoaded(adWithTracker: VastAd.Success<*>) {
        pendingAds.add(adWithTracker)
        if (!waitingForLoaded.get()) {
            updateUi()
            dispatchAdEvent(adWithTracker, VideoAdEventType.LOADED)
        }
    }

    override fun onContentComplete() {
        contentCompleted.set(true)
        // The flag has to be set first, so postrolls pass canPlayAd in the call that follows.
        playNextAdOrResumeContent()
    }

    override fun onEnded(adMediaInfo: MediaFileDescriptor) {
        progressTimer.cancel()

        // With play-next-on-complete, the ad is released and COMPLETED sent before the end card or
        // the next ad. Otherwise the ad stays current in STATE_ENDED, so rewind can replay it.
        if (renderingOptions.isPlayNextAdOnComplete()) {
            releaseCurrentAd()
            dispatchAdEvent(currentAd, VideoAdEventType.COMPLETED)
            showEndCard()
            return
        }

        setAdState(VideoAdState.STATE_ENDED)
        dispatchAdEvent(currentAd, VideoAdEventType.COMPLETED)
    }

    override fun onBuffering(adMediaInfo: MediaFileDescriptor) {
        setAdState(VideoAdState.STATE_NONE)

        // A timeout of 0 or less turns the check off. Example: with 8000, if onPrepared does not
        // arrive within 8000 ms, checkMediaLoadTimeout reports VAST_MEDIA_LOAD_TIMEOUT.
        if (getMediaLoadTimeout() > 0) {
            mediaLoadTimer.schedule(getMediaLoadTimeout()) { checkMediaLoadTimeout() }
        }

        dispatchAdEvent(currentAd, VideoAdEventType.AD_BUFFERING)
    }

    override fun onPrepared(adMediaInfo: MediaFileDescriptor) {
        mediaLoadTimer.cancel()
        // Ready media counts as paused, not playing, until play is called, or as ended if the
        // container already ended.
        setAdState(
            if (adDisplayContainer.isEnded()) {
                VideoAdState.STATE_ENDED
            } else {
                VideoAdState.STATE_PAUSED
            }
        )
        dispatchAdEvent(currentAd, VideoAdEventType.MEDIA_LOADED)
    }

    override fun onPause(adMediaInfo: MediaFileDescriptor) {
        setAdState(VideoAdState.STATE_PAUSED)
        progressTimer.cancel()
        dispatchAdEvent(currentAd, VideoAdEventType.PAUSED)
    }

    override fun onPlay(adMediaInfo: MediaFileDescriptor) {
        // Unlike onResume, no event is sent here; only the state and the progress ticks start.
        setAdState(VideoAdState.STATE_PLAYING)
        progressTimer.schedule()
    }

    override fun onResume(adMediaInfo: MediaFileDescriptor) {
        setAdState(VideoAdState.STATE_PLAYING)
        progressTimer.schedule()
        dispatchAdEvent(currentAd, VideoAdEventType.RESUMED)
    }

    override fun onError(adMediaInfo: MediaFileDescriptor, error: VideoAdPlayError) {
        handleAdError(currentAd, error, currentAd?.suggestedCreative)
    }

    /**
     * A load failure from the loader. While an ad is showing, the failure is only tracked and
     * logged and the loader is told it is finished, so the current ad keeps playing. With no ad
     * current it goes through handleAdError.
     */
    override fun onError2(adWithTracker: VastAd.Failure?, error: VideoAdLoadError) {
        if (currentAd != null) {
            adWithTracker?.trackError(
                adWithTracker.suggestedCreative,
                mapOf("ERRORCODE" to error.errorCode.code.toString())
            )
            notifyAdEvent(adWithTracker, VideoAdEventType.LOG, buildErrorData(error))
            adsScheduler.onFinish()
        } else {
            handleAdError(adWithTracker, error)
        }
    }

    override fun onMuteChanged(adMediaInfo: MediaFileDescriptor, muted: Boolean) {
        dispatchAdEvent(currentAd, if (muted) VideoAdEventType.MUTED else VideoAdEventType.UNMUTED)
        updateUi()
    }

    /**
     * Takes the first ad in queue order that can play now. Ads whose offset is not reached stay
     * queued, in order.
     */
    private fun pollPlayableAd(): VastAd.Success<*>? {
        val iterator = pendingAds.iterator()
        while (iterator.hasNext()) {
            val adWithTracker = iterator.next()
            if (canPlayAd(adWithTracker)) {
                iterator.remove()
                return adWithTracker
            }
        }
        return null
    }

    /**
     * Offset 0 is a preroll and always plays; a negative offset is a postroll and waits for
     * contentCompleted. Example midroll at 30000 with the 10000 tolerance: content at 35000 plays
     * it, content at 41000 or 29000 does not.
     */
    private fun canPlayAd(adWithTracker: VastAd.Success<*>): Boolean {
        val offsetMillis = getContentProgress().currentTimeMillis
        val podInfo = adWithTracker.adPodInfo
        val position = podInfo.timeOffsetMillis
        return when {
            position == 0L -> true // preroll
            position > 0L -> offsetMillis in position..(position + TIME_OFFSET_TOLERANCE_MS) // midroll
            else -> contentCompleted.get() // postroll
        }
    }

    /**
     * Sets currentAd before building the views, so their events route to this ad. For in-stream
     * linear ads, content pause is requested before the container loads the media. The listener
     * added here is removed in releaseCurrentAd.
     */
    private fun loadAd(ad: VastAd.Success<*>) {
        currentAd = ad
        initializeResolvedAdViewIfPossible(ad)
        initializeCompanionAdViewIfPossible(ad)
        ad.setTrackerListener { eventType -> dispatchAdEvent(ad, eventType) }

        when (ad) {
            is LinearAdWrapper -> {
                if (hasContentPlayback) {
                    dispatchAdEvent(ad, VideoAdEventType.CONTENT_PAUSE_REQUESTED)
                }
                adDisplayContainer.addListener(this)
                adDisplayContainer.load(ad.adMediaInfo, ad.adPodInfo)
            }

            is AdCreativeInfo -> if (!hasContentPlayback) {
                handleAdError(
                    ad,
                    VideoAdPlayError(
                        VideoAdErrorCode.NON_LINEAR_AD_RENDERING_FAILED,
                        "Unable to display NonLinearAd because content progress provider is null."
                    ),
                    ad.suggestedCreative
                )
            }

            else -> Unit
        }
    }

    /**
     * Redraws only on a real change, so setting the same state twice does no UI work.
     */
    private fun setAdState(newState: VideoAdState) {
        if (adState != newState) {
            adState = newState
            updateUi()
        }
    }

    /**
     * Must run before ads can flow: it stores the options and listener, adds the player view to
     * the container, and then registers with the loader and starts it.
     */
    fun initialize(adsRenderingOptions: AdsRenderingOptions, callback: AdsEventListener) {
        renderingOptions = adsRenderingOptions
        this.callback = callback
        val adView = adsRenderingOptions.getPlayerAdViewFactory().create(context)
        adContainerView.addView(adView)
        this.adView = adView
        adsScheduler.setAdLoadListener(this)
        adsScheduler.start(adsRenderingOptions)
    }

    private fun initializeCompanionAdViewIfPossible(adWithTracker: VastAd.Success<*>) {
        // No companions means no end card, and no companion error is reported.
        if (adWithTracker.getCompanionCreatives().isEmpty()) {
            return
        }
        if (companionAdSlot != null) {
            try {
                // A missing factory just leaves no end card; a VideoAdError thrown while creating
                // the view is reported against the ad.
                endCardView = renderingOptions.getCompanionAdViewFactory()?.create(
                    context, companionAdSlot, adWithTracker.getCompanionCreatives()
                )?.apply {
                    setEventListener { event -> routeEvent(adWithTracker, event) }
                }
            } catch (e: VideoAdError) {
                handleAdError(adWithTracker, e)
            }
        } else {
            // Without a slot, any companion marked ALL or ANY required makes the ad report
            // COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED; companions with other requirement
            // values are dropped without error.
            val hasFailedRequiredCompanion = adWithTracker.getCompanionCreatives()
                ?.any {
                    it.required == ResolvedCompanion.Required.ALL
                            || it.required == ResolvedCompanion.Required.ANY
                } == true
            if (hasFailedRequiredCompanion) {
                handleAdError(
                    adWithTracker,
                    VideoAdPlayError(
                        VideoAdErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED,
                        "Failed to display required companion."
                    )
                )
            }
        }
    }

    private fun initializeResolvedAdViewIfPossible(adWithTracker: VastAd.Success<*>) {
        adView?.let { adView ->
            adView.setEventListener { player -> routeEvent(adWithTracker, player) }
            adView.initialize(
                adWithTracker,
                adsRequest,
                renderingOptions
            )
        }
    }

    private fun buildErrorData(error: VideoAdError): Map<String, String> {
        val errorType = error.errorType
        val errorCode = error.errorCode
        // The map has fixed keys type, errorCode and errorMessage; a null message becomes "Unknown
        // error.".
        val errorMessage = error.message ?: "Unknown error."
        return mapOf(
            "type" to errorType.name,
            "errorCode" to errorCode.code.toString(),
            "errorMessage" to errorMessage
        )
    }

    /**
     * For STARTED, AD_CLICKED, MEDIA_LOADED and COMPLETED it first records the matching tracking
     * on the suggested creative, then notifies. A null ad skips tracking but still notifies.
     */
    private fun dispatchAdEvent(
        adWithTracker: VastAd.Success<*>?,
        adEventType: VideoAdEventType,
        adData: Map<String, String> = emptyMap()
    ) {
        adWithTracker?.let { ad ->
            when (adEventType) {
                VideoAdEventType.STARTED -> ad.trackImpression(ad.suggestedCreative)
                VideoAdEventType.AD_CLICKED -> ad.trackClick(ad.suggestedCreative)
                VideoAdEventType.MEDIA_LOADED -> ad.trackLoaded(ad.suggestedCreative)
                VideoAdEventType.COMPLETED -> ad.trackComplete(ad.suggestedCreative)
                else -> Unit
            }
        }
        notifyAdEvent(adWithTracker, adEventType, adData)
    }

    private fun routeEvent(adWithTracker: VastAd.Success<*>, eventProvider: AdEventProvider) {
        when (eventProvider) {
            is CompanionEvent -> handleCompanionEvent(adWithTracker, eventProvider)
            is ControlsEvent -> handlePlayerEvent(adWithTracker, eventProvider)
            is ResolvedIconEvent -> handleIconEvent(adWithTracker, eventProvider)
            is ResolvedNonLinearEvent -> handleNonLinearEvent(adWithTracker, eventProvider)
        }
    }

    /**
     * Each control first records its tracking, then sends the click event, then acts on the
     * player.
     */
    private fun handlePlayerEvent(adWithTracker: VastAd.Success<*>, playerEvent: ControlsEvent) {
        when (playerEvent) {
            is ControlsEvent.Mute -> {
                adWithTracker.trackMute(adWithTracker.suggestedCreative)
                dispatchAdEvent(adWithTracker, VideoAdEventType.MUTE_CLICKED)
                adDisplayContainer.mute(true)
            }

            is ControlsEvent.Unmute -> {
                adWithTracker.trackUnmute(adWithTracker.suggestedCreative)
                dispatchAdEvent(adWithTracker, VideoAdEventType.UNMUTE_CLICKED)
                adDisplayContainer.mute(false)
            }

            is ControlsEvent.Pause -> {
                adWithTracker.trackPause(adWithTracker.suggestedCreative)
                dispatchAdEvent(adWithTracker, VideoAdEventType.PAUSE_CLICKED)
                pauseAd()
            }

            is ControlsEvent.Resume -> {
                adWithTracker.trackResume(adWithTracker.suggestedCreative)
                dispatchAdEvent(adWithTracker, VideoAdEventType.RESUME_CLICKED)
                resumeAd()
            }

            is ControlsEvent.Replay -> {
                // Replay records a skip only when the skip state was reached, then goes through
                // skipAd.
                if (skipShown.get()) {
                    adWithTracker.trackSkip(adWithTracker.suggestedCreative)
                }
                skipAd()
            }

            is ControlsEvent.CtaClick -> {
                // A click-through URL is used only when the request sets useVideoClicksTag. A
                // missing or blank URL sends AD_CLICKED_BUT_NOT_WORK, and AD_CLICKED goes out only
                // when the opener reports it handled the URL.
                val clickThroughUrl = if (adsRequest.useVideoClicksTag) {
                    adWithTracker.suggestedCreative.clickThroughUrlTemplate
                } else {
                    null
                }
                if (clickThroughUrl == null || clickThroughUrl.isBlank()) {
                    dispatchAdEvent(adWithTracker, VideoAdEventType.AD_CLICKED_BUT_NOT_WORK)
                } else if (getUrlOpener().handleClickThroughs(context, clickThroughUrl)) {
                    dispatchAdEvent(adWithTracker, VideoAdEventType.AD_CLICKED)
                }
            }

            is ControlsEvent.CloseClick -> {
                // Uses currentAd rather than the ad the view was bound to.
                dispatchAdEvent(currentAd, VideoAdEventType.AD_CLOSE_REQUESTED)
            }

            is ControlsEvent.Skip -> {
                // Skip records a rewind and restarts the current media through rewindAd.
                adWithTracker.trackRewind(adWithTracker.suggestedCreative)
                dispatchAdEvent(adWithTracker, VideoAdEventType.REWIND_CLICKED)
                rewindAd()
            }

            is ControlsEvent.Complete -> {
                adWithTracker.trackPlayerComplete(adWithTracker.suggestedCreative)
            }

            is ControlsEvent.Play -> {
                adWithTracker.trackPlayerPlay(adWithTracker.suggestedCreative)
            }
        }
    }

    private fun handleNonLinearEvent(adWithTracker: VastAd.Success<*>, nonLinearEvent: ResolvedNonLinearEvent) {
        val creative = nonLinearEvent.resolvedNonLinear
        when (nonLinearEvent) {
            is ResolvedNonLinearEvent.ResolvedNonLinearClick -> {
                // A non-linear without a click-through URL ignores the click.
                creative.clickThroughUrlTemplate?.let { url ->
                    if (getUrlOpener().handleClickThroughs(context, url)) {
                        dispatchAdEvent(adWithTracker, VideoAdEventType.AD_CLICKED)
                    }
                }
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearError -> {
                handleAdError(
                    adWithTracker,
                    VideoAdPlayError(nonLinearEvent.errorCode, "Failed to load Non linear ad."),
                    creative
                )
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearFirstQuartile -> {
                adWithTracker.trackClose(creative)
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearMidpoint -> {
                adWithTracker.trackMidpoint(creative)
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearPause -> {
                adWithTracker.trackNonLinearPause(creative)
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearResume -> {
                adWithTracker.trackNonLinearResume(creative)
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearStart -> {
                adWithTracker.trackImpression(creative)
            }

            is ResolvedNonLinearEvent.ResolvedNonLinearThirdQuartile -> {
                adWithTracker.trackThirdQuartile(creative)
            }

            else -> Unit
        }
    }

    private fun handleCompanionEvent(adWithTracker: VastAd.Success<*>, companionEvent: CompanionEvent) {
        when (companionEvent) {
            is CompanionEvent.Click -> {
                adWithTracker.trackClick(companionEvent.getCompanion())
                (companionAdSlot as? CompanionAdSlotImpl)?.clickListeners?.forEach {
                    it.onClick()
                }
            }

            is CompanionEvent.Error -> {
                // The view is destroyed before the error is handled, so hasEndCard is false and
                // showEndCard cannot show it later.
                endCardView?.destroy()
                endCardView = null
                handleAdError(
                    adWithTracker,
                    VideoAdPlayError(companionEvent.errorCode, "Failed to load companion ad."),
                    companionEvent.getCompanion()
                )
            }

            is CompanionEvent.Impression -> {
                adWithTracker.trackImpression(companionEvent.getCompanion())
            }

            is CompanionEvent.Loaded -> {
                endCardView?.initialize(
                    companionEvent.getCompanion(),
                    adsRequest,
                    renderingOptions
                )
            }

            is CompanionEvent.Collapse -> {
                // Only a view that has an end card ends the ad on collapse: state is cleared, the
                // view destroyed, close tracked, then the next ad or content.
                if (hasEndCard()) {
                    setAdState(VideoAdState.STATE_NONE)
                    endCardView?.destroy()
                    endCardView = null
                    adWithTracker.trackClose(adWithTracker.suggestedCreative)
                    playNextAdOrResumeContent()
                }
            }
        }
    }

    private fun handleIconEvent(adWithTracker: VastAd.Success<*>, iconEvent: ResolvedIconEvent) {
        val creative = iconEvent.resolvedIcon
        // Icon tracking goes through the suggested creative's tracker, not through the ad itself.
        val tracker = adWithTracker.suggestedCreativeTracker
        when (iconEvent) {
            is ResolvedIconEvent.ResolvedIconClicked -> {
                tracker.trackIconClick(creative)
                dispatchAdEvent(adWithTracker, VideoAdEventType.ICON_CLICKED)
            }

            is ResolvedIconEvent.ResolvedIconShown -> {
                tracker.trackIconImpression(creative)
            }
        }
    }

    /**
     * First records the error with an ERRORCODE entry. Companion errors are only logged and the ad
     * goes on. For other errors: if the loader is playable, log and move to the next ad; if it is
     * not loading, log and request content resume; otherwise the error goes to onAdError. Play
     * errors on linear ads are also sent to NeloLogger with the media URL, type and delivery.
     */
    private fun handleAdError(
        adWithTracker: VastAd?,
        error: VideoAdError,
        creative: Creative? = null
    ) {
        adWithTracker?.trackError(creative, mapOf("ERRORCODE" to error.errorCode.code.toString()))
        val adData = buildErrorData(error)

        when (error.errorCode) {
            VideoAdErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED,
            VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED,
            VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED,
            VideoAdErrorCode.COMPANION_ASSET_MISMATCH -> {
                // Events are logged against currentAd, which may differ from the failing
                // adWithTracker.
                notifyAdEvent(currentAd, VideoAdEventType.LOG, adData)
            }

            else -> {
                if (adsScheduler.isPlayable) {
                    notifyAdEvent(currentAd, VideoAdEventType.LOG, adData)
                    playNextAdOrResumeContent()
                } else if (!adsScheduler.isLoading) {
                    notifyAdEvent(currentAd, VideoAdEventType.LOG, adData)
                    dispatchAdEvent(currentAd, VideoAdEventType.CONTENT_RESUME_REQUESTED)
                } else {
                    notifyError(error)
                }
            }
        }
        if (error.errorType == VideoAdErrorType.PLAY) {
            (adWithTracker as? LinearAdWrapper)?.adMediaInfo?.let { mediaFile ->
                val map = mutableMapOf<String, String>()
                map["mediaUrl"] = mediaFile.url
                map["mediaType"] = mediaFile.type
                // Delivery falls back to "Unknown" when the media file has none.
                val mediaDelivery = mediaFile.delivery?.name ?: "Unknown"
                map["mediaDelivery"] = mediaDelivery
                NeloLogger.logError(NeloErrorCategory.VIDEO_ERROR, error, map)
            }
        }
    }

    /**
     * Does nothing when no listener is set, that is before initialize or after release.
     */
    private fun notifyAdEvent(
        ad: VastCreative?,
        adEventType: VideoAdEventType,
        adData: Map<String, String> = emptyMap()
    ) {
        val adEvent = VideoAdEventImpl(ad, adEventType, adData)
        callback?.onAdEvent(adEvent)
    }

    private fun notifyError(error: VideoAdError) {
        callback?.onAdError(error)
    }

    /**
     * Listener to get notified when [AdEvent] is fired or [VideoAdError] occurs.
     *
     * @see AdEvent
     * @see VideoAdErrorCode
     * @see VideoAdEventType
     */
    interface AdsEventListener {

        fun onAdEvent(adEvent: AdEvent)

        fun onAdError(adError: VideoAdError)
    }

    companion object {
        val LOG_TAG: String = VideoAdsPlaybackController::class.java.simpleName
        /**
         * Width in milliseconds of the window after a midroll offset in which canPlayAd still
         * accepts it.
         */
        const val TIME_OFFSET_TOLERANCE_MS: Long = 10000L
        /**
         * Interval in milliseconds between progress ticks that call updateUi.
         */
        const val PROGRESS_INTERVAL_MS: Long = 100L
    }
}
