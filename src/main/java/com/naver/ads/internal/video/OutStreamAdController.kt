package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.NasLogger
import ads.video.AdErrorListener2
import ads.video.AdRenderingOptions
import ads.video.AdsLoader
import ads.video.AdsManager
import ads.video.VideoAdsRequest as AdsRequest
import ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.OutStreamVideoAdPlayback

class OutStreamAdController(
    context: Context,
    private val adPlayback: OutStreamVideoAdPlayback,
    companionAdSlot: CompanionAdSlot?,
    private val adErrorListener: AdErrorListener2?,
    private val adEventListener: VideoAdEvent.VideoAdEventListener?,
) : com.naver.ads.video.player.OutStreamAdController {

    /**
     * The display container is built from the playback view plus the optional companion slot, and
     * the loader below renders into it.
     */
    private val playbackSlot = adPlayback.createAdDisplayContainer(companionAdSlot)

    private val adsLoader = AdsLoader.factory.create(
        context = context,
        adDisplayContainer = playbackSlot,
    )

    private var adsRenderingOptions: AdRenderingOptions? = null

    /**
     * Caller error listener is added before the internal logger, and ads-loaded callbacks hand
     * each new manager to onAdsManagerLoaded.
     */
    init {
        adErrorListener?.let(adsLoader::addAdErrorListener)
        adsLoader.addAdErrorListener { error -> onAdError(error) }
        adsLoader.addAdsLoadedListener { loadedAdsManager -> onAdsManagerLoaded(loadedAdsManager) }
    }

    /**
     * Stays null until the loader delivers a manager and is cleared on destroy or
     * ALL_ADS_COMPLETED, so pause, resume, restore and suspend do nothing while it is null.
     */
    var adsManager: AdsManager? = null
        private set

    /**
     * Playback is reset first, then the manager is destroyed and dropped before the loader is
     * released.
     */
    override fun destroy() {
        adPlayback.reset()
        adsManager?.destroy()
        adsManager = null
        adsLoader.release()
    }

    override fun pause() {
        adsManager?.pause()
    }

    override fun requestAndPlayAds(adsRequest: AdsRequest) {
        requestAndPlayAds(adsRequest, null)
    }

    /**
     * Restarts playback with the current manager, if any.
     */
    override fun restore() {
        adsManager?.let(adPlayback::start)
    }

    override fun resume() {
        adsManager?.resume()
    }

    override fun suspend() {
        adsManager?.let(adPlayback::suspend)
    }

    /**
     * Rendering options are stored before the request because onAdsManagerLoaded reads them later,
     * when the loader calls back; any previous manager is destroyed first.
     */
    override fun requestAndPlayAds(adsRequest: AdsRequest, adsRenderingOptions: AdRenderingOptions?) {
        adPlayback.prepare(adsRequest)
        this.adsRenderingOptions = adsRenderingOptions
        adsManager?.destroy()
        adsLoader.requestAds(adsRequest)
    }


    companion object {
        private val LOG_TAG = OutStreamAdController::class.java.simpleName

        /**
         * Attaches the caller's listeners and the internal ones to the new manager, then
         * initializes it with the stored options, or defaults when none were given.
         */
        private fun OutStreamAdController.onAdsManagerLoaded(loadedAdsManager: AdsManager) {
            adsManager = loadedAdsManager.also { adsManager ->
                adErrorListener?.let(adsManager::addAdErrorListener)
                adsManager.addAdErrorListener { error -> logAdError(error) }
                adEventListener?.let(adsManager::addAdEventListener)
                adsManager.addAdEventListener { adEvent -> onAdEvent(adEvent) }
                adsManager.initialize(adsRenderingOptions ?: AdRenderingOptions())
            }
        }

        private fun logAdError(error: VideoAdError) {
            NasLogger.info(LOG_TAG, "Ad Error: " + error.message)
        }

        private fun OutStreamAdController.onAdEvent(adEvent: VideoAdEvent) {
            // LOADED starts playback automatically, a close request skips the ad, and
            // ALL_ADS_COMPLETED tears down the manager and releases the loader.
            when (adEvent.type) {
                VideoAdEventType.LOADED -> {
                    adsManager?.start()
                }
                VideoAdEventType.AD_CLOSE_REQUESTED -> {
                    adsManager?.skip()
                }
                VideoAdEventType.ALL_ADS_COMPLETED -> {
                    adsManager?.destroy()
                    adsManager = null
                    adsLoader.release()
                }
                else -> {
                }
            }
        }

        /**
         * Handles loader-level errors by logging only; the caller's listener gets them separately.
         */
        private fun onAdError(error: VideoAdError) {
            NasLogger.info(LOG_TAG, "Ad Error: " + error.message)
        }
    }
}
