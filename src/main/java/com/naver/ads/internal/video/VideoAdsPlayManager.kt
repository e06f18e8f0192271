/*
 * Plays a queue of fetched video ads and reports what happens to a Callback. The scheduler
 * delivers ads through onAdFetched into a pending list. start, updateAd and requestNextAd take the
 * first pending ad whose time offset fits the content position, and loadAd binds it to the
 * resolved view, the companion view and, for linear ads, the ad player. Player callbacks move
 * adState, run the load timeout and the progress ticker on the main looper, and become tracking
 * calls plus VideoAdEvents. View UI events go through handleVastEvent, and errors go through
 * handleError. initialize must run before start, and destroy undoes it so initialize can run
 * again.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import be.AdsRenderingOptions
import be.AdsRequest
import be.VideoAdEvent
import be.VideoProgressUpdate
import com.naver.ads.NasLogger
import com.naver.ads.internal.video.player.CompanionAdSlotImpl
import com.naver.ads.internal.video.vast.LinearAdWithTracker
import com.naver.ads.internal.video.vast.NonLinearAdWithTracker
import com.naver.ads.internal.video.vast.OptimizedAdWithTracker
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.AdDisplayContainerImpl
import com.naver.ads.video.player.AdPlayer
import com.naver.ads.video.player.CompanionAdView
import com.naver.ads.video.player.CompanionEvent
import com.naver.ads.video.player.IconEvent
import com.naver.ads.video.player.NonLinearEvent
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdView
import com.naver.ads.video.player.UiEventProvider
import de.AdMediaInfo
import de.CompanionResource
import de.Creative
import de.VideoAd
import yd.ClickHandler
import yd.LoadTimeoutAction
import yd.ProgressUpdateAction
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as both the ad player listener and the scheduler listener. It joins the player in loadAd
 * for each linear ad and leaves it in stop and destroy; it joins the scheduler in initialize and
 * leaves it in destroy.
 */
internal class VideoAdsPlayManager(
    private val context: Context,
    private val adsScheduler: VideoAdsScheduler,
    private val adsRequest: AdsRequest,
    adDisplayContainer: AdDisplayContainerImpl
) : AdPlayer.Listener, VideoAdsScheduler.SchedulerListener {
    /**
     * When true, linear ads request a content pause before loading and the no-more-ads callbacks
     * may request a content resume; non-linear ads are rejected when this is false.
     */
    private val inStreamAd: Boolean = adsRequest.inStreamAd
    private val adContainer = adDisplayContainer.container
    private val adPlayer = adDisplayContainer.adPlayer
    private val companionAdSlot = adDisplayContainer.companionAdSlot
    /**
     * Created from the factory in initialize and added to the container; removed from the
     * container in destroy. It stays null before initialize, so binding and updates are skipped
     * until then.
     */
    internal var resolvedAdView: ResolvedAdView? = null
        private set
    /**
     * Created per ad when the ad has companion creatives and a slot exists. stop keeps it only
     * while it is a ready end card, so it can be shown after playback ends.
     */
    internal var companionAdView: CompanionAdView? = null
        private set
    /**
     * Makes start effective once; only destroy resets it.
     */
    private var started = AtomicBoolean(false)
    /**
     * Changed only through setAdState so that every real change repaints both views through
     * updateAd.
     */
    private var adState = VideoAdState.STATE_NONE
    /**
     * The ad now loaded; null between ads. stop does not clear it, so handlers that run after stop
     * can still report against the finished ad.
     */
    internal var currAdWithTracker: OptimizedAdWithTracker.Success<*>? = null
        private set
    /**
     * Kept in fetch order; an ad leaves only when it is polled as loadable, so ads whose offset
     * does not yet match wait here.
     */
    private val pendingAdWithTrackers: MutableList<OptimizedAdWithTracker.Success<*>> = ArrayList()
    private var adsRenderingOptions = AdsRenderingOptions()
    /**
     * Timeouts and progress ticks are posted to the main thread, the same thread the views are
     * updated from.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val loadVideoTimeoutAction = LoadTimeoutAction(handler)
    /**
     * Runs updateAd repeatedly from onPlay or onResume until pause, onPause or onEnded cancels it.
     */
    private val adProgressUpdateAction = ProgressUpdateAction(handler) {
        updateAd()
    }
    /**
     * Set once linear progress passes the skip offset; cleared by requestNextAd and consumed by
     * skip.
     */
    private val skippable = AtomicBoolean(false)
    /**
     * Set by onContentComplete; it makes ads with a negative time offset loadable.
     */
    private val contentCompleted = AtomicBoolean(false)
    /**
     * While set, onAdFetched only queues ads, with no LOADED event and no updateAd call. pause and
     * resume toggle it when no linear ad is current.
     */
    private var pauseRequestedBeforeLoadedEvent = AtomicBoolean(false)
    private val clickHandler: ClickHandler
        get() = this.adsRenderingOptions.clickHandler

    /**
     * Falls back to NONE when the request has no content progress provider, so its current time is
     * then whatever NONE holds.
     */
    private val contentVideoProgressUpdate: VideoProgressUpdate
        get() =
            adsRequest.contentProgressProvider?.progressUpdate ?: VideoProgressUpdate.NONE

    private val loadVideoTimeout: Long
        get() = adsRenderingOptions.loadVideoTimeout

    internal val adVideoProgressUpdate: VideoProgressUpdate
        get() = adPlayer.getAdProgress()

    private var callback: Callback? = null

    /**
     * Does nothing when no callback is set, that is, before initialize or after destroy.
     */
    private fun fireOnAdError(error: VideoAdError) {
        callback?.onAdError(error)
    }

    private fun fireOnAdEvent(
        ad: VideoAd?,
        type: VideoAdEventType,
        data: Map<String, String> = emptyMap()
    ) {
        callback?.onAdEvent(VideoAdEventImpl(ad, type, data))
    }

    /**
     * Maps STARTED, AD_CLICKED, MEDIA_LOADED and COMPLETED to impression, click, loaded and
     * complete tracking for the suggested creative. Every type, including those, is then forwarded
     * to the callback; with a null ad it is only forwarded.
     */
    private fun handleAdEvent(
        adWithTracker: OptimizedAdWithTracker.Success<*>?,
        type: VideoAdEventType,
        data: Map<String, String> = emptyMap()
    ) {
        if (adWithTracker != null) {
            when (type) {
                VideoAdEventType.STARTED ->
                    adWithTracker.trackImpression(
                        adWithTracker.suggestedCreative
                    )

                VideoAdEventType.AD_CLICKED ->
                    adWithTracker.trackClick(
                        adWithTracker.suggestedCreative
                    )

                VideoAdEventType.MEDIA_LOADED ->
                    adWithTracker.trackLoaded(
                        adWithTracker.suggestedCreative
                    )

                VideoAdEventType.COMPLETED ->
                    adWithTracker.trackComplete(
                        adWithTracker.suggestedCreative
                    )

                else -> {

                }
            }
        }

        fireOnAdEvent(adWithTracker, type, data)
    }

    /**
     * Handles events raised by the companion view that was created for this ad in
     * initializeCompanionAdViewIfPossible.
     */
    private fun handleCompanionEvent(
        adWithTracker: OptimizedAdWithTracker.Success<*>,
        event: CompanionEvent
    ) {
        when (event) {
            is CompanionEvent.Resolved -> {
                // The local copy lets the nullable property be used as non-null for the rest of
                // the branch.
                val companionAdView = companionAdView
                if (companionAdView != null) {
                    val resolvedCompanion = event.resolvedCompanion
                    val adsRequest = adsRequest
                    val options = adsRenderingOptions
                    companionAdView.adsRequest = adsRequest
                    companionAdView.resolvedCompanion = resolvedCompanion
                    // Static and iframe rendering failures become a COMPANION_AD_RENDERING_FAILED
                    // error event. An unrecognized resource type is reported the same way, so
                    // handleError only logs it.
                    val type = resolvedCompanion.getBestResource()
                    if (type is CompanionResource.ResourceType.StaticResource
                        || type is CompanionResource.ResourceType.IframeResource
                    ) {
                        try {
                            companionAdView.renderResource(resolvedCompanion, type, options)
                        } catch (e: Exception) {
                            companionAdView.eventListener?.onEvent(
                                CompanionEvent.Error(
                                    companionAdView.resolvedCompanion,
                                    errorCode = VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
                                )
                            )
                        }
                    } else if (type is CompanionResource.ResourceType.HtmlResource) {
                        companionAdView.renderHtmlResource(resolvedCompanion, type, options)
                    } else {
                        companionAdView.eventListener?.onEvent(
                            CompanionEvent.Error(
                                companionAdView.resolvedCompanion,
                                errorCode = VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
                            )
                        )
                    }
                }
            }

            is CompanionEvent.Click -> {
                // Tracked against the creative carried by the event rather than the suggested
                // creative, then passed to any click listeners registered on the slot.
                adWithTracker.trackClick(event.creative)

                (companionAdSlot as? CompanionAdSlotImpl)?.clickListeners?.forEach {
                    it.onClick()
                }
            }

            is CompanionEvent.Impression -> {
                adWithTracker.trackImpression(event.creative)
            }

            is CompanionEvent.Closed -> {
                // Acts only while the companion is a ready end card. The ad is then closed and the
                // manager moves on; otherwise the close is ignored.
                if (hasEndCardCompanionAdView()) {
                    setAdState(VideoAdState.STATE_NONE)
                    companionAdView?.release()
                    companionAdView = null

                    adWithTracker.trackClose(adWithTracker.suggestedCreative)
                    requestNextAd()
                }
            }

            is CompanionEvent.Error -> {
                // The view is released before reporting. handleError treats companion codes as
                // log-only, so the main ad keeps playing.
                companionAdView?.release()
                companionAdView = null

                handleError(
                    adWithTracker,
                    VideoAdPlayError(event.errorCode, "Failed to load companion ad."),
                    event.creative
                )
            }
        }
    }

    /**
     * Tracks the error, then picks what to do next. Example: a media error while the scheduler
     * still has playable ads gives a LOG event and requestNextAd. With none playable now but some
     * later, it gives LOG plus CONTENT_RESUME_REQUESTED. With neither, onAdError is called with
     * the error.
     */
    private fun handleError(
        adWithTracker: OptimizedAdWithTracker?,
        e: VideoAdError,
        creative: Creative? = null
    ) {
        // Sends the numeric error code under ERRORCODE with the given creative, which may be null.
        if (adWithTracker != null) {
            adWithTracker.trackError(
                creative,
                mapOf("ERRORCODE" to e.errorCode.code.toString())
            )
        }
        val data = e.toAdData()
        when (e.errorCode) {
            // Companion failures are only logged and never change which ad plays.
            VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED,
            VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED,
            VideoAdErrorCode.COMPANION_ASSET_MISMATCH -> {
                fireOnAdEvent(currAdWithTracker, VideoAdEventType.LOG, data)
            }

            else -> {
                if (adsScheduler.hasCurrentlyPlayableAds()) {
                    fireOnAdEvent(currAdWithTracker, VideoAdEventType.LOG, data)
                    requestNextAd()
                } else if (adsScheduler.hasLaterPlayableAds()) {
                    fireOnAdEvent(currAdWithTracker, VideoAdEventType.LOG, data)
                    fireOnAdEvent(currAdWithTracker, VideoAdEventType.CONTENT_RESUME_REQUESTED)
                } else {
                    fireOnAdError(e)
                }
            }
        }
    }

    private fun handleIconEvent(adWithTracker: OptimizedAdWithTracker.Success<*>, event: IconEvent) {
        adWithTracker.suggestedCreativeTracker
    }

    /**
     * Called when buffering has not reached onPrepared within loadVideoTimeout. stop releases the
     * player first; because stop keeps currAdWithTracker, the cast below still finds the linear ad
     * to report VAST_MEDIA_LOAD_TIMEOUT against.
     */
    private fun handleLoadVideoTimeout() {
        stop()
        val linearAd = currAdWithTracker as? LinearAdWithTracker
        if (linearAd != null) {
            handleError(
                linearAd,
                VideoAdLoadError(
                    VideoAdErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                    "Media file loading reached a timeout of ${loadVideoTimeout} ms."
                ),
                creative = currAdWithTracker?.suggestedCreative
            )
        }
    }

    /**
     * Only Error events are acted on; they are reported with a null error code and no creative.
     */
    private fun handleNonLinearEvent(
        adWithTracker: OptimizedAdWithTracker.Success<*>,
        event: NonLinearEvent
    ) {
        if (event is NonLinearEvent.Error) {
            handleError(
                adWithTracker,
                VideoAdPlayError(null, "Failed to load Non linear ad."),
                creative = null
            )
        }
    }

    /**
     * Turns player UI events into tracking and playback actions; most of them also forward a
     * matching event type through handleAdEvent.
     */
    private fun handlePlayerEvent(
        adWithTracker: OptimizedAdWithTracker.Success<*>,
        event: PlayerEvent
    ) {
        when (event) {
            is PlayerEvent.Mute -> {
                adWithTracker.trackMute(adWithTracker.suggestedCreative)

                adPlayer.setMuted(true)
            }

            is PlayerEvent.Unmute -> {
                adWithTracker.trackUnmute(adWithTracker.suggestedCreative)

                adPlayer.setMuted(false)
            }

            is PlayerEvent.Pause -> {
                adWithTracker.trackPause(adWithTracker.suggestedCreative)
                handleAdEvent(adWithTracker, VideoAdEventType.PAUSE_CLICKED)

                pause()
            }

            is PlayerEvent.Resume -> {
                adWithTracker.trackResume(adWithTracker.suggestedCreative)
                handleAdEvent(adWithTracker, VideoAdEventType.RESUME_CLICKED)

                resume()
            }

            is PlayerEvent.Skip -> {
                // The skip is tracked only once the ad became skippable, but skip() runs either
                // way.
                if (skippable.get()) {
                    adWithTracker.trackSkip(adWithTracker.suggestedCreative)
                }

                skip()
            }

            is PlayerEvent.Rewind -> {
                adWithTracker.trackRewind(adWithTracker.suggestedCreative)
                handleAdEvent(adWithTracker, VideoAdEventType.REWIND_CLICKED)

                rewind()
            }

            is PlayerEvent.Click -> {
                // If click-through is disabled, or the template is null or blank, the click is
                // reported as AD_CLICKED_BUT_NOT_WORK. AD_CLICKED, and with it click tracking,
                // happens only when the click handler reports that it handled the URL.
                val clickThroughUrl = if (adsRequest.clickThroughEnabled) {
                    adWithTracker.suggestedCreative.clickThroughUrlTemplate
                } else {
                    null
                }
                if (!clickThroughUrl.isNullOrBlank()) {
                    if (clickHandler.handleClick(context, clickThroughUrl)) {
                        handleAdEvent(adWithTracker, VideoAdEventType.AD_CLICKED)
                    }
                } else {
                    handleAdEvent(adWithTracker, VideoAdEventType.AD_CLICKED_BUT_NOT_WORK)
                }
            }

            is PlayerEvent.CloseRequested -> {
                // Reported for the current ad rather than for the ad the view was bound to.
                handleAdEvent(currAdWithTracker, VideoAdEventType.AD_CLOSE_REQUESTED)
            }
        }
    }

    /**
     * Routes a UI event to the handler for its kind; the ad comes from the listener closure set
     * when the view was bound.
     */
    private fun handleVastEvent(
        adWithTracker: OptimizedAdWithTracker.Success<*>,
        eventProvider: UiEventProvider
    ) {
        when (eventProvider) {
            is PlayerEvent -> handlePlayerEvent(adWithTracker, eventProvider)
            is NonLinearEvent -> handleNonLinearEvent(adWithTracker, eventProvider)
            is CompanionEvent -> handleCompanionEvent(adWithTracker, eventProvider)
            is IconEvent -> handleIconEvent(adWithTracker, eventProvider)
        }
    }

    /**
     * A companion counts as an end card only if it exists and reports ready.
     */
    private fun hasEndCardCompanionAdView(): Boolean = companionAdView?.isReady() == true

    /**
     * Returns early when the ad has no companion creatives or there is no slot. A VideoAdError
     * thrown by the factory goes to handleError, which logs companion codes and handles others as
     * playback errors.
     */
    private fun initializeCompanionAdViewIfPossible(adWithTracker: OptimizedAdWithTracker.Success<*>) {
        val companionCreatives = adWithTracker.companionCreatives
        if (companionCreatives.isEmpty()) {
            return
        }
        val adSlot = companionAdSlot ?: return

        try {
            companionAdView = adsRenderingOptions.companionAdViewFactory.create(
                context,
                adSlot,
                companionCreatives
            ).also {
                it.setEventListener { eventProvider ->
                    handleVastEvent(adWithTracker, eventProvider)
                }
            }
        } catch (e: VideoAdError) {
            handleError(adWithTracker, e)
        }
    }

    /**
     * Rebinds the shared resolved view for each new ad, replacing the previous event listener, so
     * UI events name the new ad.
     */
    private fun initializeResolvedAdViewIfPossible(adWithTracker: OptimizedAdWithTracker.Success<*>) {
        resolvedAdView?.apply {
            setEventListener { eventProvider ->
                handleVastEvent(adWithTracker, eventProvider)
            }
            bind(adWithTracker, adsRequest, adsRenderingOptions)

        }
    }

    /**
     * An offset of 0 is always loadable. A positive offset is loadable while content time is
     * within the window that starts at the offset. Example: offset 30000 gives a window from 30000
     * to 40000, so content at 35000 loads the ad, while content at 41000 leaves it pending. A
     * negative offset waits for content completion.
     */
    private fun isLoadableAdWithTracker(adWithTracker: OptimizedAdWithTracker.Success<*>): Boolean {
        val contentTimeMillis = contentVideoProgressUpdate.currentTime
        val midRollStartTimeMillis = adWithTracker.adPodInfo.timeOffsetMillis
        return if (midRollStartTimeMillis != 0L) {
            if (midRollStartTimeMillis > 0) {
                contentTimeMillis >= midRollStartTimeMillis &&
                        contentTimeMillis <= (midRollStartTimeMillis + MID_ROLLS_PLAY_BUFFER_TIME_MILLIS)
            } else {
                contentCompleted.get()
            }
        } else true
    }

    /**
     * Sets the current ad before binding, so events raised while the views bind see it. The
     * tracker listener sends tracker-raised event types back through handleAdEvent.
     */
    private fun loadAd(adWithTracker: OptimizedAdWithTracker.Success<*>) {
        this.currAdWithTracker = adWithTracker
        initializeResolvedAdViewIfPossible(adWithTracker)
        initializeCompanionAdViewIfPossible(adWithTracker)

        adWithTracker.setTrackerListener { adEventType ->
            handleAdEvent(adWithTracker, adEventType)
        }

        when (adWithTracker) {
            is LinearAdWithTracker -> {
                // Content is asked to pause before the media starts loading.
                if (inStreamAd) {
                    handleAdEvent(adWithTracker, VideoAdEventType.CONTENT_PAUSE_REQUESTED)
                }
                adPlayer.addListener(this)
                adPlayer.load(adWithTracker.adMediaInfo, adWithTracker.adPodInfo)
            }

            is NonLinearAdWithTracker -> {
                // Without in-stream content a non-linear ad cannot be shown, so it goes to
                // handleError, which may move on to another ad or report failure.
                if (!inStreamAd) {
                    handleError(
                        adWithTracker,
                        VideoAdPlayError(
                            VideoAdErrorCode.NON_LINEAR_AD_RENDERING_FAILED,
                            "Unable to display NonLinearAd because content progress provider is null."
                        ),
                        creative = adWithTracker.suggestedCreative
                    )
                }
            }
        }
    }

    /**
     * Looks without removing; pause and resume use it to fire LOADED for the ad that will play
     * next.
     */
    private fun peekLoadablePendingAdWithTracker(): OptimizedAdWithTracker.Success<*>? =
        pendingAdWithTrackers.firstOrNull {
            isLoadableAdWithTracker(it)
        }

    /**
     * Removes and returns the first loadable ad, leaving the others in their order; returns null
     * when none fits the content position.
     */
    private fun pollLoadablePendingAdWithTracker(): OptimizedAdWithTracker.Success<*>? {
        val iterator = pendingAdWithTrackers.iterator()
        while (iterator.hasNext()) {
            val pendingAdWithTracker = iterator.next()
            if (isLoadableAdWithTracker(pendingAdWithTracker)) {
                iterator.remove()
                return pendingAdWithTracker
            }
        }
        return null
    }

    /**
     * Detaching the old tracker listener stops late tracker events from the finished ad. If no
     * pending ad fits, the scheduler is asked, and it answers through onAdFetched, onFailedToFetch
     * or the no-more-ads callbacks.
     */
    private fun requestNextAd() {
        currAdWithTracker?.setTrackerListener(null)
        currAdWithTracker = null

        skippable.set(false)

        val pendingAdWithTracker = pollLoadablePendingAdWithTracker()
        if (pendingAdWithTracker == null) {
            adsScheduler.requestNextAd()
        } else {
            loadAd(pendingAdWithTracker)
        }
    }

    /**
     * Repaints only on a real change, so setting the same state twice costs nothing.
     */
    private fun setAdState(value: VideoAdState) {
        if (adState != value) {
            adState = value
            updateAd()
        }
    }

    /**
     * Runs after playback ends or is skipped. With no companion the next ad is requested. A
     * companion without an end card is released and the next ad is requested. A ready end card is
     * shown, and the next ad waits for its Closed event. An end card that is not ready is
     * released, logged as COMPANION_AD_FETCHING_FAILED, and the next ad is requested.
     */
    private fun showEndCardCompanionAdViewIfHasEndCard() {
        companionAdView?.also { companionAdView ->
            val release = { errorEvent: CompanionEvent.Error? ->
                this.companionAdView?.release()
                this.companionAdView = null
                if (errorEvent != null) {
                    handleError(
                        currAdWithTracker,
                        VideoAdPlayError(
                            errorEvent.errorCode,
                            "Failed to load companion ad."
                        ),
                        errorEvent.creative
                    )
                }
                requestNextAd()
            }
            if (companionAdView.hasEndCard) {
                val isReady = companionAdView.isReady()
                if (isReady) {
                    companionAdView.visibility = View.VISIBLE
                } else {
                    release(
                        CompanionEvent.Error(
                            companionAdView.resolvedCompanion,
                            errorCode = VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED
                        )
                    )
                }
            } else {
                release(null)
            }
        } ?: requestNextAd()
    }

    /**
     * Keeps a ready end card companion alive for showEndCardCompanionAdViewIfHasEndCard. It leaves
     * currAdWithTracker set so that callers can still report against the ad.
     */
    private fun stop() {
        setAdState(VideoAdState.STATE_NONE)

        if (!hasEndCardCompanionAdView()) {
            companionAdView?.release()
            companionAdView = null
        }

        loadVideoTimeoutAction.cancel()
        val linearAd = currAdWithTracker as? LinearAdWithTracker
        if (linearAd != null) {
            adPlayer.stop(linearAd.adMediaInfo)
            adPlayer.removeListener(this)
        }
    }

    /**
     * Builds the LOG event payload, using Unknown error. when the error has no message.
     */
    private fun VideoAdError.toAdData(): Map<String, String> {
        return mapOf(
            "type" to errorType.name,
            "errorCode" to errorCode.code.toString(),
            "errorMessage" to (message ?: "Unknown error.")
        )
    }

    /**
     * Runs on each progress tick, on each state change and after each fetch. If no ad is current,
     * it first loads the first loadable pending ad. It then pushes progress to the tracker and to
     * both views; with no ad, the views get NONE progress.
     */
    private fun updateAd() {
        var currentProgressUpdate = VideoProgressUpdate.NONE
        if (currAdWithTracker == null) {
            // loadAd already sets currAdWithTracker, so this assignment stores the same ad or
            // null.
            currAdWithTracker = pollLoadablePendingAdWithTracker()?.also {
                loadAd(it)
            }
        }
        currAdWithTracker?.also {
            when (it) {
                is LinearAdWithTracker -> {
                    currentProgressUpdate = adVideoProgressUpdate
                    // Fires once per ad. Example: with skipOffset 5000, progress 5100 sets
                    // skippable and sends SKIPPABLE_STATE_CHANGED; later ticks skip this branch.
                    // An offset of 0 or less never makes the ad skippable.
                    if (it.skipOffset > 0 && currentProgressUpdate.currentTime > it.skipOffset &&
                        !skippable.get()
                    ) {
                        skippable.set(true)
                        handleAdEvent(it, VideoAdEventType.SKIPPABLE_STATE_CHANGED)
                    }
                    handleAdEvent(it, VideoAdEventType.AD_PROGRESS)
                }

                is NonLinearAdWithTracker -> {
                    currentProgressUpdate = contentVideoProgressUpdate
                }
            }
            it.updateProgress(
                creative = it.suggestedCreative,
                videoProgress = currentProgressUpdate,
                data = emptyMap()
            )
        }
        resolvedAdView?.update(
            adState = adState,
            progress = currentProgressUpdate,
            muted = adPlayer.isMuted()
        )
        companionAdView?.update(
            adState = adState,
            progress = currentProgressUpdate,
            muted = adPlayer.isMuted()
        )
    }

    /**
     * Makes post-roll ads loadable and moves on from the current ad.
     */
    fun onContentComplete() {
        contentCompleted.set(true)
        requestNextAd()
    }

    /**
     * Always queued; LOADED and an attempt to load are deferred while a pause was requested before
     * loading.
     */
    override fun onAdFetched(adWithTracker: OptimizedAdWithTracker.Success<*>) {
        pendingAdWithTrackers.add(adWithTracker)
        if (!pauseRequestedBeforeLoadedEvent.get()) {
            handleAdEvent(adWithTracker, VideoAdEventType.LOADED)

            updateAd()
        }
    }

    /**
     * Starts the load timeout only for a positive timeout. onPrepared, stop and pause cancel it;
     * if it expires, handleLoadVideoTimeout runs.
     */
    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        setAdState(VideoAdState.STATE_NONE)
        if (loadVideoTimeout > 0) {
            loadVideoTimeoutAction.start(loadVideoTimeout) {
                handleLoadVideoTimeout()
            }
        }

        handleAdEvent(currAdWithTracker, VideoAdEventType.AD_BUFFERING)
    }

    /**
     * Starts the progress ticker that drives updateAd and skip detection.
     */
    override fun onPlay(adMediaInfo: AdMediaInfo) {
        setAdState(VideoAdState.STATE_PLAYING)
        adProgressUpdateAction.start()
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        setAdState(VideoAdState.STATE_PLAYING)
        adProgressUpdateAction.start()

        handleAdEvent(currAdWithTracker, VideoAdEventType.RESUMED)
    }

    /**
     * Stops ticking so progress and AD_PROGRESS events freeze while paused.
     */
    override fun onPause(adMediaInfo: AdMediaInfo) {
        setAdState(VideoAdState.STATE_PAUSED)
        adProgressUpdateAction.cancel()

        handleAdEvent(currAdWithTracker, VideoAdEventType.PAUSED)
    }

    /**
     * Media is ready, so the timeout is cancelled. An already ended player maps to ENDED and any
     * other player to PAUSED.
     */
    override fun onPrepared(adMediaInfo: AdMediaInfo) {
        loadVideoTimeoutAction.cancel()
        setAdState(
            if (adPlayer.isEnded()) {
                VideoAdState.STATE_ENDED
            } else {
                VideoAdState.STATE_PAUSED
            }
        )

        handleAdEvent(currAdWithTracker, VideoAdEventType.MEDIA_LOADED)
    }

    /**
     * With end cards enabled, playback is stopped before COMPLETED and then the end card or the
     * next ad follows. Otherwise the state becomes ENDED, the player stays loaded and no next ad
     * is requested here.
     */
    override fun onEnded(adMediaInfo: AdMediaInfo) {
        adProgressUpdateAction.cancel()

        if (adsRenderingOptions.endCardEnabled) {
            stop()
            handleAdEvent(currAdWithTracker, VideoAdEventType.COMPLETED)

            showEndCardCompanionAdViewIfHasEndCard()
        } else {
            setAdState(VideoAdState.STATE_ENDED)
            handleAdEvent(currAdWithTracker, VideoAdEventType.COMPLETED)
        }
    }

    override fun onMuteChanged(adMediaInfo: AdMediaInfo, muted: Boolean) {
        handleAdEvent(
            currAdWithTracker,
            if (muted) VideoAdEventType.MUTED else VideoAdEventType.UNMUTED
        )
    }

    /**
     * Player errors are attributed to the current ad's suggested creative.
     */
    override fun onError(adMediaInfo: AdMediaInfo, error: VideoAdPlayError) {
        handleError(currAdWithTracker, error, creative = currAdWithTracker?.suggestedCreative)
    }

    /**
     * If an ad is playing, the failed fetch is only tracked and logged, and the scheduler is asked
     * again while playback continues. With no current ad, it goes through handleError, which may
     * move on or report failure.
     */
    override fun onFailedToFetch(
        adWithTracker: OptimizedAdWithTracker.Failure?,
        error: VideoAdLoadError
    ) {
        currAdWithTracker?.also {
            val creative = adWithTracker?.suggestedCreative
            adWithTracker?.trackError(
                creative,
                mapOf("ERRORCODE" to error.errorCode.code.toString())
            )
            fireOnAdEvent(adWithTracker, VideoAdEventType.LOG, error.toAdData())
            adsScheduler.requestNextAd()
        } ?: run {
            handleError(adWithTracker, error)
        }
    }

    /**
     * Content is asked to resume only when nothing is loaded, the ad is in-stream and the state is
     * not NONE.
     */
    override fun onNoMoreAdsCurrentlyPlayable() {
        if (currAdWithTracker == null && inStreamAd && adState != VideoAdState.STATE_NONE) {
            fireOnAdEvent(null, VideoAdEventType.CONTENT_RESUME_REQUESTED)
        }
    }

    /**
     * Fires ALL_ADS_COMPLETED only when nothing is loaded; the resume request is skipped once
     * content has completed.
     */
    override fun onNoMoreAds() {
        if (currAdWithTracker == null) {
            if (inStreamAd && !contentCompleted.get() && adState != VideoAdState.STATE_NONE) {
                fireOnAdEvent(null, VideoAdEventType.CONTENT_RESUME_REQUESTED)
            }
            fireOnAdEvent(null, VideoAdEventType.ALL_ADS_COMPLETED)
        }
    }

    /**
     * The scheduler listener is removed first so no fetch callback arrives during teardown. Every
     * field then goes back to its starting value so initialize can be called again.
     */
    internal fun destroy() {
        adsScheduler.setScheduleListener(null)

        stop()

        adPlayer.release()
        adPlayer.removeListener(this)

        started.set(false)
        setAdState(VideoAdState.STATE_NONE)
        adContainer.removeView(resolvedAdView)
        resolvedAdView = null
        companionAdView?.release()
        companionAdView = null
        currAdWithTracker?.setTrackerListener(null)
        currAdWithTracker = null
        pendingAdWithTrackers.clear()
        callback = null
        adsRenderingOptions = AdsRenderingOptions()

        loadVideoTimeoutAction.cancel()
        adProgressUpdateAction.cancel()

        skippable.set(false)
        contentCompleted.set(false)
        pauseRequestedBeforeLoadedEvent.set(false)
    }

    /**
     * The options and callback are set before the scheduler starts, so the first fetched ad
     * already finds them.
     */
    internal fun initialize(adsRenderingOptions: AdsRenderingOptions, callback: Callback) {
        this.adsRenderingOptions = adsRenderingOptions
        this.callback = callback

        val innerView = adsRenderingOptions.resolvedAdViewFactory.create(context)
        adContainer.addView(innerView)
        this.resolvedAdView = innerView

        adsScheduler.setScheduleListener(this)
        adsScheduler.initialize(adsRenderingOptions)
    }

    /**
     * With a linear ad current, the player is paused. Otherwise calls alternate: the first one
     * sets the pending-pause flag, and the next clears it and fires LOADED for the first loadable
     * pending ad. Both paths cancel the timeout and the ticker.
     */
    internal fun pause() {
        val currLinearAd = currAdWithTracker as? LinearAdWithTracker
        if (currLinearAd != null) {
            adPlayer.pause(currLinearAd.adMediaInfo)
        } else {
            if (pauseRequestedBeforeLoadedEvent.compareAndSet(true, false)) {
                peekLoadablePendingAdWithTracker()?.also {
                    handleAdEvent(it, VideoAdEventType.LOADED)
                }
            } else {
                pauseRequestedBeforeLoadedEvent.set(true)
            }
        }

        loadVideoTimeoutAction.cancel()
        adProgressUpdateAction.cancel()
    }

    /**
     * An ended player is not restarted. Without a linear ad, resume clears a pending pause and
     * fires the deferred LOADED event.
     */
    internal fun resume() {
        val currLinearAd = currAdWithTracker as? LinearAdWithTracker
        if (currLinearAd != null) {
            if (!adPlayer.isEnded()) {
                adPlayer.play(currLinearAd.adMediaInfo)
            }
        } else {
            if (pauseRequestedBeforeLoadedEvent.compareAndSet(true, false)) {
                peekLoadablePendingAdWithTracker()?.also {
                    handleAdEvent(it, VideoAdEventType.LOADED)
                }
            }
        }
    }

    /**
     * Only linear ads can be rewound; the player seeks to the start and plays again.
     */
    internal fun rewind() {
        val linearAd = currAdWithTracker as? LinearAdWithTracker
        if (linearAd != null) {
            adPlayer.seekToStart(linearAd.adMediaInfo)
            adPlayer.play(linearAd.adMediaInfo)
        }
    }

    /**
     * Playback stops first. SKIPPED is sent only if the ad had become skippable, and the end card
     * or the next ad follows in either case.
     */
    internal fun skip() {
        stop()
        if (skippable.compareAndSet(true, false)) {
            currAdWithTracker?.also {
                handleAdEvent(it, VideoAdEventType.SKIPPED)
            }
        }

        showEndCardCompanionAdViewIfHasEndCard()
    }

    /**
     * Only the first call after construction or destroy acts, and it loads a pending ad only if
     * one fits the content position now; later loads come from updateAd and requestNextAd.
     */
    internal fun start() {
        if (started.compareAndSet(false, true)) {
            if (currAdWithTracker != null) {
                NasLogger.log(NasLogger.LogLevel.VERBOSE, LOG_TAG, "There is already an ad in play.")
            } else {
                val adWithTracker = pollLoadablePendingAdWithTracker()
                if (adWithTracker != null) {
                    loadAd(adWithTracker)
                }
            }
        }
    }

    /**
     * Receives every forwarded event and each fatal error; it is held from initialize until
     * destroy.
     */
    interface Callback {

        fun onAdEvent(event: VideoAdEvent)

        fun onAdError(error: VideoAdError)
    }

    companion object {

        /**
         * Width of the window after a positive time offset during which a mid-roll ad may still
         * load.
         */
        private const val MID_ROLLS_PLAY_BUFFER_TIME_MILLIS = 10000L

        internal const val VIDEO_PROGRESS_UPDATE_INTERVAL_MILLIS = 100L

        private const val LOG_TAG = "VideoAdsPlayManager"
    }
}
