/*
 * Wraps a single in-stream video ad. Set the listeners first, then call load(), which drops any
 * earlier mediator and controller and starts a new mediation. Playback calls such as start, skip,
 * pause and click, along with media queries, go to the controller given to attachVideoPlayer, and
 * do nothing or return null or zero until one is set. Each notify method passes its event to both
 * the lifecycle listener and the video event listener, and either may be absent. destroy() clears
 * the controller and the mediator together.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.EventUrlLogListener
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam
import com.naver.gfpsdk.mediation.AdVideoPlayer
import com.naver.gfpsdk.mediation.InStreamVideoPlayerController
import shadow.AdEvents

/**
 * One in-stream video ad of a schedule's ad break: it loads through a [VideoAdMediator], is
 * played through the loaded adapter's player controller, and reports to the break's lifecycle
 * listener.
 */
abstract class BaseInStreamAdManager @JvmOverloads constructor(
    val context: Context,
    adParam: AdParam,
    val adVideoPlayer: AdVideoPlayer,
    adContainer: FrameLayout,
    val linearAdType: LinearAdType = LinearAdType.PRE_ROLL,
    private val playTimeOffsetMillis: Long = 0L,
) : VideoAd {

    /**
     * Kept as given; it is handed to every mediator that load() creates and is returned unchanged
     * by getAdParam().
     */
    private val param: AdParam = adParam

    /**
     * Replaced only through attachToAdContainer, so the container can change after construction.
     */
    var inStreamContainer: FrameLayout = adContainer
        private set

    /** The load timeout the mediator uses; zero or less falls back to the SDK's default. */
    var currentPlayTimeMillis: Long = 0L

    /**
     * Null before the first load() and after destroy(); getAdProviderName() and getResponseInfo()
     * then return null.
     */
    var adLoader: VideoAdMediator? = null

    private var videoAdOptions: VideoAdConfig? = null
    private var eventUrlLogListener: EventUrlLogListener? = null
    private var adListener: AdLifecycleListener? = null
    private var videoAdListener: AdEventListener? = null
    private var startListener: StartListener? = null
    /**
     * Null until attachVideoPlayer runs and again after destroy(); every playback call below is a
     * no-op while it is null.
     */
    private var playerController: InStreamVideoPlayerController? = null
    private var noticeDurationMillis: Long = 0L

    fun interface StartListener {
        fun onStart(isStarted: Boolean)
    }

    /**
     * Called once per load(), so each mediation gets its own param object.
     */
    abstract fun createVideoAdParam(): VideoAdMutableParam

    open fun applyVideoProperties(videoProperties: GfpVideoProperties?) {}

    /** The options set for this ad, or the defaults with this ad's break position. */
    fun getOrCreateVideoAdOptions(): VideoAdConfig =
        videoAdOptions ?: VideoAdConfig().also {
            // The defaults are created on the first call and cached, so later calls return the
            // same object and changes made to it are kept; setting null makes the next call build
            // new defaults.
            it.adType = linearAdType
            videoAdOptions = it
        }

    /** Without options of the host's (none applied to the schedule), the defaults are made on first use. */
    fun setVideoAdOptions(videoAdOptions: VideoAdConfig?) {
        this.videoAdOptions = videoAdOptions
    }

    fun setEventUrlLogListener(listener: EventUrlLogListener?) {
        eventUrlLogListener = listener
    }

    fun setAdListener(listener: AdLifecycleListener?) {
        adListener = listener
    }

    fun setVideoAdListener(listener: AdEventListener?) {
        videoAdListener = listener
    }

    fun setStartListener(listener: StartListener?) {
        startListener = listener
    }

    fun setNoticeDurationMillis(noticeDurationMillis: Long) {
        this.noticeDurationMillis = noticeDurationMillis
    }

    fun attachToAdContainer(adContainer: FrameLayout) {
        inStreamContainer = adContainer
    }

    /** Drops any earlier mediation and mediates again, as the other ad managers' loads do. */
    open fun load() {
        // Runs first so the old controller and mediator are released before adLoader is
        // overwritten and the old reference is lost.
        destroy()
        // Reported before mediation starts, so the listener knows about this ad before any failure
        // is reported for it.
        adListener?.onAdCreated(this)
        adLoader = VideoAdMediator(context, param, this).also {
            it.mediateWithoutResponse(Providers.videoAdapterClasses, createVideoAdParam())
        }
    }

    /**
     * The controller is destroyed before the mediator is reset; both are null-checked, so calling
     * this again, or before any load, does nothing.
     */
    fun destroy() {
        playerController?.destroy()
        playerController = null
        adLoader?.reset()
        adLoader = null
    }

    fun attachVideoPlayer(playerController: InStreamVideoPlayerController?) {
        this.playerController = playerController
    }

    fun logEventUrl(eventUrl: String?) {
        eventUrlLogListener?.onEventUrl(eventUrl)
    }

    fun logEventUrlError(eventLogCode: String?, eventLogMessage: String?) {
        eventUrlLogListener?.onEventLog(eventLogCode, eventLogMessage)
    }

    fun logState(adEvent: AdEvents.AdEvent2) {
        NasLogger.debug(TAG, "state: %s", adEvent)
    }

    /**
     * Sends the same pair of callbacks as notifyAdError.
     */
    fun notifyLoadFailed(error: GfpError) {
        adListener?.onAdFailed(this, error)
        videoAdListener?.onError(error)
    }

    fun notifyAdError(error: GfpError) {
        adListener?.onAdFailed(this, error)
        videoAdListener?.onError(error)
    }

    fun notifyAdStarted() {
        adListener?.onAdStarted(this)
        videoAdListener?.onAdStarted(videoAdState)
    }

    fun notifyAdClicked() {
        adListener?.onAdClicked(this)
        videoAdListener?.onAdClicked(videoAdState)
    }

    fun notifyAdShown() {
        adListener?.onAdLoaded(this)
        videoAdListener?.onAdLoaded(videoAdState)
    }

    fun notifyAdEnded() {
        videoAdListener?.onAdResumed(videoAdState)
    }

    fun notifyAdSkipped() {
        adListener?.onAdSkipped(this)
        videoAdListener?.onAdSkipped(videoAdState)
    }

    fun notifyAdCompleted() {
        adListener?.onAdCompleted(this)
        videoAdListener?.onAdCompleted(videoAdState)
    }

    /**
     * The controller is read once, so the StartListener hears false exactly when there was no
     * controller to start.
     */
    override fun start(isMuted: Boolean) {
        val controller = playerController
        controller?.start(isMuted)
        startListener?.onStart(controller != null)
    }

    override fun setContainerType(containerType: GfpNonLinearAdView.ContainerType?) {}

    override fun getNonLinearAdInfo(): NonLinearAdInfo? = playerController?.getNonLinearAdInfo()

    override fun clickVideoAd() {
        playerController?.clickVideoAd()
    }

    override fun skip() {
        playerController?.skip()
    }

    override fun resume() {
        playerController?.resume()
    }

    override fun pause() {
        playerController?.pause()
    }

    override fun showOverlayUi() {
        playerController?.showOverlayUi()
    }

    override fun hideOverlayUi() {
        playerController?.hideOverlayUi()
    }

    /**
     * The QoE duration is in seconds, converted to milliseconds and truncated, e.g. 15.5 becomes
     * 15500; the result is 0 with no controller or no QoE info.
     */
    override fun getDurationMillis(): Long = ((playerController?.getGfpVideoAdQoeInfo()?.duration ?: 0.0) * 1000).toLong()

    /**
     * Fixed at construction and unaffected by playback.
     */
    override fun getTimeOffsetMillis(): Long = playTimeOffsetMillis

    override fun getLoudnessInfo(): String? = playerController?.loudnessInfo

    override fun getVideoAdState(): MediaInfo? = playerController?.getGfpVideoAdQoeInfo()

    /**
     * Returns the same value as getVideoAdState().
     */
    @Deprecated("Deprecated in Java")
    override fun getMediaInfo(): MediaInfo? = videoAdState

    override fun getAdParam(): AdParam = param

    override fun getAdProviderName(): String? = adLoader?.sessionId

    override fun getResponseInfo(): ResponseInfo? = adLoader?.collectListeners()

    companion object {
        private const val TAG = "BaseInStreamAdManager"
    }
}
