/*
 * Loads video ads for one request and reports the outcome to registered listeners. requestAds
 * accepts only the first call until release(), and hands an AdSource to a VastLoader parse. A
 * parse failure goes to every error listener. A successful parse wraps the request and the
 * resolved ads in a QueuedAdsRequestState, and each ads-loaded listener gets its own
 * AdsManagerImpl built from that state. Both listener lists are CopyOnWriteArrayLists, so a
 * callback may add or remove listeners while dispatch iterates over them.
 */
package com.naver.ads.internal.video

import android.content.Context
import ads.video.AdErrorListener2 as AdErrorListener
import ads.video.AdSource
import ads.video.AdsLoader
import ads.video.AdsLoader.AdsLoadedListener
import ads.video.VideoAdsRequest as AdsRequest
import ads.vast.model.ResolvedVast
import ads.vast.model.VastParseListener
import com.naver.ads.internal.video.vast.VastParserImpl as VastLoader
import vast.model.Extension as VideoExtension
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.player.AdError as AdDisplayContainer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class AdsLoaderImpl(
    private val context: Context,
    private val adDisplayContainer: AdDisplayContainer
) : AdsLoader {

    /**
     * Guards requestAds: the first accepted call sets it and only release() clears it, so any
     * later requestAds before release() is reported as FAILED_TO_REQUEST_ADS instead of starting
     * another parse.
     */
    private val requestInProgress = AtomicBoolean(false)

    private val adErrorListeners = CopyOnWriteArrayList<AdErrorListener>()
    private val adsLoadedListeners = CopyOnWriteArrayList<AdsLoadedListener>()

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener) {
        adsLoadedListeners.add(adsLoadedListener)
    }

    /**
     * Clearing the guard lets requestAds run again, but listeners must be added again first
     * because both lists are emptied here.
     */
    override fun release() {
        requestInProgress.set(false)
        adErrorListeners.clear()
        adsLoadedListeners.clear()
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdsLoadedListener(adsLoadedListener: AdsLoadedListener) {
        adsLoadedListeners.remove(adsLoadedListener)
    }

    override fun requestAds(adsRequest: AdsRequest) {
        // compareAndSet checks and claims the guard in one atomic step, so two concurrent calls
        // cannot both start a parse.
        if (requestInProgress.compareAndSet(false, true)) {
            when (val dataSource = adsRequest.source) {
                is AdSource -> parseVast(adsRequest, dataSource)
                else -> { /* unsupported */ }
            }
        } else {
            val error = VideoAdLoadError(
                errorCode = VideoAdErrorCode.FAILED_TO_REQUEST_ADS,
                message = "Already requested via VideoAdsLoader",
            )
            // A rejected call only notifies error listeners and leaves the request already in
            // progress untouched.
            for (listener in adErrorListeners) {
                listener.onAdError(error)
            }
        }
    }

    private fun parseVast(adsRequest: AdsRequest, dataSource: AdSource) {
        VastLoader().parse(dataSource, adsRequest, object : VastParseListener {
            // Only the error is forwarded; the extensions list is not used here.
            override fun onFailedToParse(error: VideoAdLoadError, extensions: List<VideoExtension>) {
                for (listener in adErrorListeners) {
                    listener.onAdError(error)
                }
            }

            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                // The state is built once and shared, so with two ads-loaded listeners, two
                // separate managers are created over the same state object.
                val queuedAdsRequestState = QueuedAdsRequestState(adsRequest, resolvedVast.ads)
                for (listener in adsLoadedListeners) {
                    listener.onAdsLoaded(
                        AdsManagerImpl(context, queuedAdsRequestState, adsRequest, adDisplayContainer)
                    )
                }
            }
        })
    }

}
