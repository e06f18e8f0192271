/*
 * Base scheduler for video ads: subclasses supply initializeInternal, requestNextAd and the two
 * playable-ads checks, then report outcomes through the fire methods, which forward them to a
 * single SchedulerListener. initialize runs its setup once, storing the rendering options later
 * used to wrap fetched ads before starting the first request. fetchingState notifies its callback
 * only when the value actually changes. fireNoMoreAds detaches the listener, so later events are
 * dropped.
 */
package com.naver.ads.internal.video

import adsconfig.AdsRenderingOptions
import adsconfig.AdsRequest

import com.naver.ads.internal.video.vast.OptimizedAdWithTracker
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError

import admodel.VastAd

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class VideoAdsScheduler(
    val adsRequest: AdsRequest
) {
    interface SchedulerListener {
        fun onAdFetched(ad: OptimizedAdWithTracker.Success<*>)
        fun onNoMoreAds()
        fun onNoMoreAdsCurrentlyPlayable()
        fun onFailedToFetch(failure: OptimizedAdWithTracker.Failure?, error: VideoAdLoadError)
    }

    enum class FetchingState {
        STATE_IDLE, STATE_FETCHING, STATE_FETCHED
    }

    interface FetchingStateChangeCallback {
        fun onChangedFetchingState(fetchingState: FetchingState)
    }

    private var listener: SchedulerListener? = null
    var fetchingStateChangeCallback: FetchingStateChangeCallback? = null
    /**
     * Lets initialize run setup and the first request once, even under repeated or concurrent
     * calls.
     */
    private val initialized = AtomicBoolean(false)

    var fetchingState: FetchingState = FetchingState.STATE_IDLE
        set(value) {
            // Assigning the current value does nothing, so the callback sees each transition once.
            if (field != value) {
                field = value
                fetchingStateChangeCallback?.onChangedFetchingState(value)
            }
        }

    var adsRenderingOptions: AdsRenderingOptions = AdsRenderingOptions()

    abstract fun initializeInternal()
    abstract fun requestNextAd()
    abstract fun hasCurrentlyPlayableAds(): Boolean
    abstract fun hasLaterPlayableAds(): Boolean

    fun setScheduleListener(listener: SchedulerListener?) {
        this.listener = listener
    }

    // Only wrapping the ad is guarded; a failure there is reported as a fetch error.
    fun fireOnAdFetched(ad: VastAd) {
        runCatching {
            // An ad that is already a Success passes through; any other ad is wrapped with the
            // current adsRenderingOptions.
            ad as? OptimizedAdWithTracker.Success<*>
                ?: OptimizedAdWithTracker.createSuccess(ad, adsRenderingOptions)
        }.onSuccess { success ->
            listener?.onAdFetched(success)
        }.onFailure {
            fireFailedToFetch(ad, VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, it))
        }
    }

    fun fireNoMoreAds() {
        listener?.onNoMoreAds()
        // After this, fire calls reach nobody unless setScheduleListener sets a listener again.
        listener = null
    }

    fun fireNoMoreAdsCurrentlyPlayable() {
        // If later ads remain, the listener is told to wait; otherwise this escalates to
        // fireNoMoreAds, which also detaches the listener.
        if (hasLaterPlayableAds()) {
            listener?.onNoMoreAdsCurrentlyPlayable()
        } else {
            fireNoMoreAds()
        }
    }

    fun fireFailedToFetch(ad: VastAd?, error: VideoAdLoadError) {
        // A null ad gives a null failure, so the listener receives only the error.
        listener?.onFailedToFetch(ad?.let { OptimizedAdWithTracker.createFailure(it) }, error)
    }

    fun initialize(adsRenderingOptions: AdsRenderingOptions) {
        if (initialized.compareAndSet(false, true)) {
            // Options are stored before initializeInternal and requestNextAd, so ads from the
            // first request are wrapped with them.
            this.adsRenderingOptions = adsRenderingOptions
            initializeInternal()
            requestNextAd()
        }
    }
}
