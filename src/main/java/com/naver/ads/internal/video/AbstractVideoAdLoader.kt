/*
 * Runs one video ad load for a request and passes its outcome to a single AdLoadListener. start
 * takes effect once and runs the subclass hooks onStart and then onFinish. Subclasses report
 * results through onAdReceived or notifyError, which wrap the parsed ad as a success or failure
 * candidate. A separate FetchStateListener hears every change of state.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.vast.OptimizedAdWithTracker as VastAd
import com.naver.ads.internal.video.vast.OptimizedAdWithTracker.Failure as SelectedVastAd
import com.naver.ads.internal.video.vast.OptimizedAdWithTracker.Success as TypedVastAd
import com.naver.ads.internal.video.vast.CommonAd as ParsedAd
import ads.video.AdRenderingOptions
import ads.video.VideoAdsRequest as AdsRequest
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class AbstractVideoAdLoader(
    val adsRequest: AdsRequest,
) {

    private var listener: AdLoadListener? = null
    var stateListener: FetchStateListener? = null
    /**
     * compareAndSet lets only the first start call through, even if several threads race, and
     * nothing resets it afterwards.
     */
    private val loadStarted = AtomicBoolean(false)
    /**
     * The setter notifies only on a real change, so setting STATE_FETCHING twice in a row fires
     * one callback, on the assigning thread.
     */
    var state = FetchState.STATE_IDLE
        set(value) {
            if (field != value) {
                field = value
                stateListener?.onStateChanged(value)
            }
        }
    var renderingOptions = AdRenderingOptions()

    abstract val isPlayable: Boolean

    abstract val isLoading: Boolean

    abstract fun onStart()

    abstract fun onFinish()

    fun setAdLoadListener(listener: AdLoadListener?) {
        this.listener = listener
    }

    // While loading, only the cancellation is reported; otherwise the listener is released.
    fun retry() {
        if (isLoading) {
            listener?.onCancel()
        } else {
            release()
        }
    }

    fun start(adsRenderingOptions: AdRenderingOptions) {
        if (loadStarted.compareAndSet(false, true)) {
            // Set before onStart so the subclass hooks already see the caller's options.
            renderingOptions = adsRenderingOptions
            onStart()
            onFinish()
        }
    }

    fun release() {
        // onReset reaches the old listener before it is cleared; later results and errors are
        // dropped.
        listener?.onReset()
        listener = null
    }

    fun onAdReceived(parsedAd: ParsedAd) {
        runCatching {
            // An ad that already is a TypedVastAd passes through unchanged; anything else is
            // wrapped with the current renderingOptions, and a throw here becomes an
            // INTERNAL_ERROR carrying the exception.
            parsedAd as? TypedVastAd<*> ?: VastAd.createSuccess(parsedAd, renderingOptions)
        }.onSuccess {
            listener?.onAdLoaded(it)
        }.onFailure {
            notifyError(parsedAd, VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, it))
        }
    }

    fun notifyError(parsedAd: ParsedAd?, error: VideoAdLoadError) {
        // A null parsedAd gives a null candidate, so the listener gets only the error.
        listener?.onError2(parsedAd?.let { VastAd.createFailure(it) }, error)
    }

    enum class FetchState {
        STATE_IDLE,
        STATE_FETCHING,
        STATE_FETCHED,
    }

    interface AdLoadListener {

        fun onCancel()

        fun onReset()

        fun onAdLoaded(adCandidate: TypedVastAd<*>)

        fun onError2(adCandidate: SelectedVastAd?, error: VideoAdLoadError)

        fun onContentComplete()

    }

    interface FetchStateListener {

        fun onStateChanged(fetchingState: FetchState)

    }
}
