/*
 * Drives one video ad schedule at a time. loadAd checks the schedule id and requests the schedule
 * through a VideoScheduleLoader, while loadWithAdSchedule takes a response that was already
 * fetched, and both end in createAdBreakManager, which builds, configures and starts a
 * VideoAdBreakManager. The container, style, settings, listeners and paused flag are kept in
 * fields, so they can be forwarded to the current break manager and replayed onto each new one.
 * Every load first calls releaseSchedule, which cancels any previous loader and destroys any
 * previous break manager before new work begins. applyAdvertiseParams can replace scheduleParam
 * and adParam from a JSON string before the next load.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.EventUrlLogListener
import com.naver.gfpsdk.mediation.AdVideoPlayer
import org.json.JSONException
import org.json.JSONObject
import app.device.Preconditions

/**
 * scheduleParam and adParam are vars because applyAdvertiseParams replaces them; adContainer is
 * replaced by updateAdContainer and is the parent handed to each new break manager.
 */
internal class GfpVideoAdScheduleManager(
    private val context: Context,
    @get:VisibleForTesting
    var scheduleParam: VideoAdScheduleParam,
    @get:VisibleForTesting
    var adParam: AdParam,
    private val videoPlayer: AdVideoPlayer,
    private var adContainer: FrameLayout
) {
    /**
     * Last container given to attachContainer, reapplied to every break manager built later.
     */
    @VisibleForTesting
    var container: FrameLayout? = null

    @VisibleForTesting
    var attributes: AdStyle? = null

    @VisibleForTesting
    var adOptions: VideoAdConfig? = null

    /**
     * Passed as is to prepare for each break manager; nothing in this class assigns it, so it
     * stays null unless it is set from outside.
     */
    @VisibleForTesting
    var adTracker: EventUrlLogListener? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var scheduleListener: VideoScheduleListener? = null

    /**
     * Applied only when a break manager is created, so registering a new listener does not reach a
     * break manager that is already running.
     */
    @VisibleForTesting
    var breakListener: AdEventListener? = null

    @VisibleForTesting
    var adEventListener: AdLifecycleListener? = null

    /**
     * Remembers the pause state across loads, so a break manager created while paused is paused
     * before it starts.
     */
    @VisibleForTesting
    var paused = false

    @VisibleForTesting
    var scheduleLoader: VideoScheduleLoader? = null

    @VisibleForTesting
    var adBreakManager: VideoAdBreakManager? = null

    var videoProperties: GfpVideoProperties? = null

    fun attachContainer(container: FrameLayout?) {
        this.container = container
        adBreakManager?.let {
            // A null container is stored but not forwarded, so an existing break manager keeps the
            // container it already had.
            if (container != null) {
                it.setNonLinearContainer(container)
            }
        }
    }

    fun applyAdOptions(videoAdOptions: VideoAdConfig) {
        adOptions = videoAdOptions
        adBreakManager?.setSettings(videoAdOptions)
    }

    fun applyAttributes(attributes: AdStyle) {
        this.attributes = attributes
        adBreakManager?.setNonLinearCallback(attributes)
    }

    fun updateAdContainer(adContainer: FrameLayout) {
        this.adContainer = adContainer
        adBreakManager?.setParentContainer(adContainer)
    }

    // An immutable previous policy wins over the one from the advertise params.
    @VisibleForTesting
    internal fun resolvePolicy(
        prevPolicy: VideoAdScheduleParam.SchedulePolicy?,
        currentPolicy: Boolean
    ): VideoAdScheduleParam.SchedulePolicy {
        if (prevPolicy != null && !prevPolicy.isMutable) {
            return prevPolicy
        }
        return VideoAdScheduleParam.SchedulePolicy.valueOf(currentPolicy, true)
    }

    fun loadAd() {
        NasLogger.info(LOG_TAG, "load")
        // Cancels any pending request and destroys the current break manager before loading again.
        releaseSchedule()
        // isNullOrBlank rejects null, "" and whitespace-only ids such as "  "; the error goes only
        // to scheduleListener and nothing is requested.
        if (scheduleParam.adScheduleId.isNullOrBlank()) {
            notifyScheduleError(
                GfpError.createWithStat(
                    GfpErrorType.VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR,
                    "GFP_MISSING_PARAM",
                    "adScheduleId param is null."
                )
            )
            return
        } else {
            // releaseSchedule has just set scheduleLoader to null, so this branch always builds a
            // new loader, passing this manager to it, and stores the loader after the request is
            // made.
            scheduleLoader?.request() ?: run {
                val loader = VideoScheduleLoader(scheduleParam, this)
                loader.request()
                scheduleLoader = loader
            }
        }
    }

    fun loadWithAdSchedule(adScheduleResponse: VideoScheduleResponse) {
        NasLogger.info(LOG_TAG, "loadWithAdSchedule")
        // Skips the network request: the given response is used directly once any earlier schedule
        // is released.
        releaseSchedule()
        createAdBreakManager(adScheduleResponse)
    }

    fun skipAd() {
        NasLogger.info(LOG_TAG, "skip")
        adBreakManager?.skip()
    }

    fun pause() {
        NasLogger.info(LOG_TAG, "pause")
        // The flag is set even when no break manager exists yet, so createAdBreakManager can apply
        // it later.
        paused = true
        adBreakManager?.pause()
    }

    fun resume() {
        NasLogger.info(LOG_TAG, "resume")
        paused = false
        adBreakManager?.resume()
    }

    fun clickVideoAd() {
        NasLogger.info(LOG_TAG, "clickVideoAd")
        adBreakManager?.clickAd()
    }

    @VisibleForTesting
    fun buildAdParam(adRequestParam: JSONObject, reqAdPram: AdParam?): AdParam {
        // Flat string map built from adRequestParam's top-level keys, so {"k":"v"} gives k→v,
        // which is then set as the custom params.
        val params = HashMap<String, String>()

        // A JSONException ends the copy early but keeps the pairs already read, and an AdParam is
        // still built from them.
        try {
            val keyItr = adRequestParam.keys()
            while (keyItr.hasNext()) {
                val key = keyItr.next()
                val value = adRequestParam.getString(key)
                params[key] = value
            }
        } catch (e: JSONException) {
            NasLogger.warn(LOG_TAG, e.message)
        }

        val builder = reqAdPram?.buildUpon() ?: AdParam.Builder()
        return builder.setCustomParam(params).build()
    }

    fun applyAdvertiseParams(advertiseParams: String?) {
        try {
            val params = JSONObject(Preconditions.checkNotNull(advertiseParams))

            val scheduleParam = params.getJSONObject("scheduleParam")
            // parseScheduleParam reads the current scheduleParam's policies before the field is
            // replaced here; a null result leaves scheduleParam unchanged.
            val newVideoAdScheduleParam = parseScheduleParam(scheduleParam)
            newVideoAdScheduleParam?.let {
                this.scheduleParam = it
            }

            // If this key is missing, the JSONException is thrown after scheduleParam may already
            // have been replaced, so the two fields can end up updated separately.
            val adRequestParam = params.getJSONObject("adRequestParam")
            val newAdParam = buildAdParam(adRequestParam, this.adParam)
            this.adParam = newAdParam

        } catch (e: JSONException) {
            NasLogger.warn(LOG_TAG, e.message)
        }
    }

    @VisibleForTesting
    fun parseScheduleParam(scheduleParam: JSONObject): VideoAdScheduleParam? {
        try {
            // A missing key or wrong type among adScheduleId, contentsDuration, adSchedulePolicy
            // and its pre, mid and post booleans makes the whole parse return null.
            val adScheduleId = scheduleParam.getString("adScheduleId")
            val contentDuration = scheduleParam.getLong("contentsDuration")
            val policies = scheduleParam.getJSONObject("adSchedulePolicy")
            // Each slot keeps an immutable policy from the current scheduleParam. For example, an
            // immutable pre with advertised pre=false stays as it was, while a null or mutable mid
            // is rebuilt from the advertised mid flag.
            val requestParamBuilder = VideoAdScheduleParam
                .Builder(adScheduleId)
                .setDuration(contentDuration)
                .setPolicies(
                    resolvePolicy(
                        this.scheduleParam.param?.pre,
                        policies.getBoolean("pre")
                    ),
                    resolvePolicy(
                        this.scheduleParam.param?.mid,
                        policies.getBoolean("mid")
                    ),
                    resolvePolicy(
                        this.scheduleParam.param?.post,
                        policies.getBoolean("post")
                    )
                )
            return requestParamBuilder.build()
        } catch (e: JSONException) {
            NasLogger.warn(LOG_TAG, e.message)
        }
        return null
    }

    fun showOverlay() {
        adBreakManager?.showOverlay()
    }

    fun hideOverlay() {
        adBreakManager?.hideOverlay()
    }

    fun showAd() {
        adBreakManager?.showAdView()
    }

    fun hideAd() {
        adBreakManager?.hideAdView()
    }

    fun registerAdEventListener(listener: AdLifecycleListener?) {
        adEventListener = listener
    }

    fun registerScheduleListener(listener: VideoScheduleListener?) {
        scheduleListener = listener
    }

    fun registerBreakListener(listener: AdEventListener?) {
        breakListener = listener
    }

    /**
     * Both fields are handled null-safely, so repeated calls, or calls made before any load, do
     * nothing.
     */
    fun releaseSchedule() {
        scheduleLoader?.cancel()
        scheduleLoader = null
        adBreakManager?.destroy()
        adBreakManager = null
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdClick(ad: VideoAd) {
        adEventListener?.onAdStarted(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdReady(ad: VideoAd) {
        adEventListener?.onAdCreated(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdError(ad: VideoAd, error: GfpError) {
        adEventListener?.onAdFailed(ad, error)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdPause(ad: VideoAd) {
        adEventListener?.onAdClicked(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdResume(ad: VideoAd) {
        adEventListener?.onAdMuted(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdStart(ad: VideoAd) {
        adEventListener?.onAdLoaded(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdCompleted(ad: VideoAd) {
        adEventListener?.onAdCompleted(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun dispatchAdSkipped(ad: VideoAd) {
        adEventListener?.onAdSkipped(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun onScheduleStarted() {
        scheduleListener?.onScheduleStarted()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun onScheduleStopped() {
        scheduleListener?.onScheduleStopped()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun onScheduleEnd() {
        // The schedule is released before onScheduleCompleted, so the listener sees no active
        // loader or break manager.
        releaseSchedule()
        scheduleListener?.onScheduleCompleted()
    }

    fun createAdBreakManager(videoScheduleResponse: VideoScheduleResponse) {
        NasLogger.info(
            LOG_TAG, "Video schedule loaded"
        )
        val adBreakManager = VideoAdBreakManager(
            this, videoPlayer
        )
        // Settings are applied before prepare, so they are in place while the response is
        // prepared.
        adOptions?.let { adBreakManager.setSettings(it) }
        adBreakManager.prepare(
            context,
            videoScheduleResponse,
            adParam,
            adContainer,
            scheduleParam,
            adTracker
        )

        // The listener, container and style stored earlier are replayed, so a new break manager
        // matches the state already set on this manager.
        breakListener?.let { listener ->
            adBreakManager.setVideoAdListener(listener)
        }

        container?.let { container ->
            adBreakManager.setNonLinearContainer(container)
        }

        attributes?.let {
            adBreakManager.setNonLinearCallback(it)
        }

        // When pause() was called earlier, for example during the schedule request, the new break
        // manager receives pause ahead of start.
        if (paused) {
            NasLogger.info(LOG_TAG, "adBreakManager.pause()")
            adBreakManager.pause()
        }
        adBreakManager.start()

        // Assigned only after start and before onScheduleLoaded, so listener code in
        // onScheduleLoaded can call skipAd, showAd and the like on it.
        this.adBreakManager = adBreakManager

        scheduleListener?.onScheduleLoaded(videoScheduleResponse)
    }

    /**
     * Logs code, subCode and message, then forwards the error to scheduleListener only; no break
     * manager is touched.
     */
    fun notifyScheduleError(error: GfpError) {
        NasLogger.warn(
            LOG_TAG,
            "adScheduleError: code[${error.errorCode}] subCode[${error.subCode}] message[${error.message}]"
        )
        scheduleListener?.onError(error)
    }

    companion object {
        /**
         * Simple class name, used as the tag for every log line in this class.
         */
        private val LOG_TAG: String = GfpVideoAdScheduleManager::class.java.simpleName
    }
}
