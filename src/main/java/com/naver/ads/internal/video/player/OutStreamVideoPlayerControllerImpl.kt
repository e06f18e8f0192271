/*
 * Drives one out-stream video ad from request to teardown: it wraps the playback's overlay and
 * player, plus an optional companion slot, in a display container and builds an ads loader on it.
 * A call to requestAndPlayAds prepares the playback, stores the rendering options and drops any
 * earlier manager, then asks the loader for ads. When the loader delivers a manager, the loaded
 * listener keeps it, attaches the caller's listeners and its own, and initializes it. Internal
 * event handling starts playback on LOADED, skips on a close request, and tears everything down on
 * ALL_ADS_COMPLETED. The pause, resume, restore and suspend methods act only while a manager is
 * held.
 */
package com.naver.ads.internal.video.player

import android.content.Context
import com.naver.ads.NasLogger
import com.naver.ads.internal.video.VideoAdsLoaderImpl
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.player.AdDisplayContainerImpl
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import videoads.AdErrorListener
import videoads.AdsManager
import videoads.AdsRenderingOptions
import videoads.AdsRequest
import videoads.VideoAdEvent
import videoads.VideoAdsLoader

internal class OutStreamVideoPlayerControllerImpl(
    context: Context,
    private val adPlayback: OutStreamVideoAdPlayback,
    companionAdSlot: CompanionAdSlot?,
    private val adErrorListener: AdErrorListener?,
    private val adEventListener: VideoAdEvent.Listener?
) {
    companion object {
        private val LOG_TAG = OutStreamVideoPlayerControllerImpl::class.java.simpleName

        /**
         * Logs errors reported by the loader, before any manager exists.
         */
        private fun logAdError(e: VideoAdError) {
            NasLogger.e(
                logTag = LOG_TAG,
                message = "${e.message}Ad Error: ",
            )
        }

        /**
         * Logs errors reported by a loaded manager.
         */
        private fun logManagerAdError(e: VideoAdError) {
            NasLogger.e(
                logTag = LOG_TAG,
                message = "${e.message}Ad Error: ",
            )
        }
    }

    /**
     * This must be declared before adsLoader, because the loader is built from it during property
     * initialization.
     */
    private val adDisplayContainer: AdDisplayContainerImpl = AdDisplayContainerImpl(
        adPlayback.adOverlayContainer,
        adPlayback.adPlayer,
        companionAdSlot
    )
    /**
     * Set on each request and read when a manager arrives. Null falls back to a default
     * AdsRenderingOptions.
     */
    private var adsRenderingOptions: AdsRenderingOptions? = null
    private val adsLoader: VideoAdsLoader = VideoAdsLoaderImpl(context, adDisplayContainer)
    /**
     * Runs once for each manager the loader delivers. The caller's listeners are registered before
     * the internal logging and lifecycle ones.
     */
    private val adsLoadedListener = VideoAdsLoader.AdsLoadedListener { adsManager ->
        this@OutStreamVideoPlayerControllerImpl.adsManager = adsManager

        adErrorListener?.let { adsManager.addAdErrorListener(it) }
        adsManager.addAdErrorListener { e ->
            logManagerAdError(e)
        }
        adEventListener?.let { adsManager.addAdEventListener(it) }
        adsManager.addAdEventListener { videoAdEvent: VideoAdEvent ->
            when (videoAdEvent.type) {
                VideoAdEventType.LOADED -> { // All ads loaded.
                    // This reads the field, not the lambda's parameter, so it does nothing if the
                    // manager was cleared in the meantime.
                    this@OutStreamVideoPlayerControllerImpl.adsManager?.start()
                }

                VideoAdEventType.AD_CLOSE_REQUESTED -> {
                    this@OutStreamVideoPlayerControllerImpl.adsManager?.skip()
                }

                // Completion releases the loader as well as the manager, and getAdsManager returns
                // null afterwards.
                VideoAdEventType.ALL_ADS_COMPLETED -> { // All ads completed.
                    this@OutStreamVideoPlayerControllerImpl.adsManager?.destroy()
                    this@OutStreamVideoPlayerControllerImpl.adsManager = null
                    adsLoader.release()
                }

                else -> {}
            }
        }
        // All listeners are attached before initialize, so any event raised from that point
        // reaches them.
        adsManager.initialize(adsRenderingOptions ?: AdsRenderingOptions())
    }

    /**
     * Null before any ads load and after completion, destroy or a new request. The listener above
     * assigns it only when invoked, which happens after construction.
     */
    private var adsManager: AdsManager? = null

    /**
     * The caller's error listener is added first, then logging. The loaded listener is registered
     * last.
     */
    init {
        adErrorListener?.let { adsLoader.addAdErrorListener(it) }
        adsLoader.addAdErrorListener { e: VideoAdError ->
            logAdError(e)
        }
        adsLoader.addAdsLoadedListener(adsLoadedListener)
    }

    fun requestAndPlayAds(adsRequest: AdsRequest) {
        requestAndPlayAds(adsRequest, null)
    }

    /**
     * Destroys the previous manager before requesting, so an old ad cannot keep running next to
     * the new one.
     */
    fun requestAndPlayAds(adsRequest: AdsRequest, adsRenderingOptions: AdsRenderingOptions?) {
        adPlayback.prepare(adsRequest)
        this.adsRenderingOptions = adsRenderingOptions
        adsManager?.destroy()
        adsManager = null
        adsLoader.requestAds(adsRequest)
    }

    fun getAdsManager(): AdsManager? {
        return adsManager
    }

    /**
     * Releases the playback, then the manager, then the loader.
     */
    fun destroy() {
        adPlayback.release()
        adsManager?.destroy()
        adsManager = null
        adsLoader.release()
    }

    fun pause() {
        adsManager?.pause()
    }

    /**
     * Does nothing when no manager is held. The same applies to suspend.
     */
    fun restore() {
        adsManager?.let {
            adPlayback.restore(it, null)
        }
    }

    fun resume() {
        adsManager?.resume()
    }

    fun suspend() {
        adsManager?.let {
            adPlayback.suspend(it)
        }
    }
}
