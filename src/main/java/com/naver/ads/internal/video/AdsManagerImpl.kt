/*
 * Controls playback of loaded ads by delegating each call to a VideoAdsPlaybackController and
 * forwarding that controller's events and errors to registered listeners. The manager passes
 * itself to the controller as its listener in initialize, which must come before start; calling
 * start first reports VIDEO_PLAY_ERROR. initialize rejects an in-stream request that has no
 * content progress provider, and it runs the controller setup only on its first successful call.
 * destroy clears all listeners, releases the controller and makes getAdProgress return UNSET.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.NasLogger
import ads.video.AdErrorListener2 as AdErrorListener
import ads.video.AdRenderingOptions as AdsRenderingOptions
import ads.video.AdsManager
import ads.video.VideoAdsRequest as AdsRequest
import ads.video.VideoAdEvent
import ads.video.VideoAdEvent.VideoAdEventListener
import ads.video.VideoProgressUpdate
import ads.vast.model.VastAd as ParsedAd
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.player.CompanionAdViewGroup
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.ads.video.player.AdError as AdDisplayContainer
import java.util.concurrent.atomic.AtomicBoolean

internal class AdsManagerImpl(
    context: Context,
    adsScheduler: AbstractVideoAdLoader,
    private val adsRequest: AdsRequest,
    adDisplayContainer: AdDisplayContainer,
) : AdsManager, VideoAdsPlaybackController.AdsEventListener {

    companion object {
        private val LOG_TAG = AdsManagerImpl::class.java.simpleName
    }

    /**
     * True from the first successful initialize until destroy; start() checks it.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Only getAdProgress reads this flag, and initialize sets it back to false.
     */
    private var destroyed = false
    /**
     * Built when the manager is constructed, so every delegating method has a controller even
     * before initialize.
     */
    private val playbackController = VideoAdsPlaybackController(context, adsScheduler, adsRequest, adDisplayContainer)
    /**
     * These are plain lists. Dispatch iterates over a copy, so a listener may add or remove
     * listeners from inside its own callback.
     */
    private val adErrorListeners = mutableListOf<AdErrorListener>()
    private val adEventListeners = mutableListOf<VideoAdEventListener>()

    override fun onAdEvent(adEvent: VideoAdEvent) {
        for (event in adEventListeners.toList()) {
            event.onVideoAdEvent(adEvent)
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdEventListener(adEventListener: VideoAdEventListener) {
        adEventListeners.add(adEventListener)
    }

    /**
     * initialized returns to false, so a later initialize() passes the once-only check again.
     */
    override fun destroy() {
        destroyed = true
        initialized.set(false)
        adErrorListeners.clear()
        adEventListeners.clear()
        playbackController.release()
    }

    override fun getAdProgress(): VideoProgressUpdate {
        if (destroyed) {
            return VideoProgressUpdate.UNSET
        }
        return playbackController.getAdProgress()
    }

    /**
     * These three getters read straight from the controller and, unlike getAdProgress, do not
     * check destroyed.
     */
    override val currentAd: ParsedAd? get() {
        return playbackController.getCurrentAd()
    }

    override val currentAdControllerView: PlayerAdViewGroup? get() {
        return playbackController.getAdView()
    }

    override val currentCompanionAdControllerView: CompanionAdViewGroup? get() {
        return playbackController.getEndCardView()
    }

    override fun initialize(adsRenderingOptions: AdsRenderingOptions) {
        // This check runs before any state changes: an in-stream request without a
        // contentProgressProvider reports PLAYLIST_NO_CONTENT_TRACKING and leaves initialized
        // false, so a following start() also fails.
        if (adsRequest.inStreamAd && adsRequest.contentProgressProvider == null) {
            onAdError(VideoAdLoadError(
                errorCode = VideoAdErrorCode.PLAYLIST_NO_CONTENT_TRACKING,
                message = "ContentProgressProvider was not configured.",
            ))
            return
        }
        destroyed = false

        // Only the first caller sees true; a repeated call is logged, not reported to error
        // listeners.
        val isInitializeOnce = initialized.compareAndSet(false, true)

        if (isInitializeOnce) {
            playbackController.initialize(adsRenderingOptions, this)
        } else {
            NasLogger.info(LOG_TAG, "initialize() can only be called once.")
        }
    }

    /**
     * Also serves as the controller's error callback, because the manager registers itself as the
     * controller's listener in initialize.
     */
    override fun onAdError(adError: VideoAdError) {
        for (adErrorListener in adErrorListeners.toList()) {
            adErrorListener.onAdError(adError)
        }
    }

    override fun pause() {
        playbackController.pauseAd()
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdEventListener(adEventListener: VideoAdEventListener) {
        adEventListeners.remove(adEventListener)
    }

    override fun resume() {
        playbackController.resumeAd()
    }

    override fun rewind() {
        playbackController.rewindAd()
    }

    override fun skip() {
        playbackController.skipAd()
    }

    override fun start() {
        // After destroy() this check fails as well, because destroy clears initialized.
        if (!initialized.get()) {
            onAdError(VideoAdPlayError(
                errorCode = VideoAdErrorCode.VIDEO_PLAY_ERROR,
                message = "Invalid usage of the API. Should call initialize before calling start."
            ))
            return
        }

        playbackController.startAds()
    }

}
