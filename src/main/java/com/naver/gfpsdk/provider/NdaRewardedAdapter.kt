/*
 * Loads a full-screen rewarded ad, shows it in a separate full-screen activity and drives it
 * through callbacks that arrive from that activity over a channel receiver. doRequestAd creates
 * the FullScreenAd asynchronously and, on success, stores it, makes this adapter its event and
 * error listener, and builds a channel id plus a ChannelReceiver. showAd must come after a
 * successful load, because only then do the receiver and channel id exist. It registers the
 * receiver on the caller's activity and starts FullScreenActivity with that id. Close events,
 * errors and destroy all end in releaseActivity, which tears down the ad, the receiver
 * registration and the full-screen activity.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdError
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.Reward
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.AdEventWithData
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.banner.MarkupAdRenderer
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenAd
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenAd.FullScreenType
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenRenderer
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import com.pririnor.payapp.R
import fullscreen.ChannelReceiver
import fullscreen.RenderParams
import fullscreen.RewardedAdCallback
import util.OrientationHelper
import java.lang.ref.WeakReference

@Provider(
    creativeType = CreativeType.VIDEO,
    renderType = RenderType.NDA_VIDEO,
    productType = ProductType.REWARDED
)
internal class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : BaseRewardedAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.Listener,
    AdErrorListener {
    /**
     * Set only when loading succeeds, so isLoaded turns true at that point; releaseActivity
     * destroys and releases it but leaves the reference in place.
     */
    internal var fullScreenAd: FullScreenAd? = null

    /**
     * Empty until a load succeeds, then "<millis>_<hashCode>": for example, 1000 ms and hash 42
     * give "1000_42". The same value goes to the ChannelReceiver and into the show intent, so both
     * sides share one channel.
     */
    internal var receiveChannelId = ""
    internal var receiver: ChannelReceiver? = null
    /**
     * Weak reference to the activity passed to showAd; releaseActivity needs it to unregister the
     * receiver from that same activity.
     */
    internal var activityRef: WeakReference<Activity>? = null

    /**
     * Uses adInfo.expiration only when it is positive; an expiration of 0 or below falls back to
     * INVALID_EXPIRE_TIME.
     */
    override val expirationDelay: Long
        get() {
            return if (adInfo.expiration > 0) {
                adInfo.expiration
            } else {
                INVALID_EXPIRE_TIME.toLong()
            }
        }

    /**
     * The isAdExpiration flag is consulted only when expirationDelay is positive; with a zero or
     * negative delay the ad is never reported as invalidated.
     */
    override val isAdInvalidated: Boolean
        get() {
            return if (expirationDelay > 0) {
                isAdExpiration.get()
            } else {
                false
            }
        }

    override val isLoaded: Boolean
        get() {
            return fullScreenAd != null
        }

    /**
     * Base teardown runs first, then releaseActivity destroys the ad, unregisters the receiver and
     * finishes the full-screen activity.
     */
    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun doRequestAd() {
        // Bundle.getInt returns 0 when "video_adchoice" is absent, so a missing key still yields a
        // position.
        val adchoicePosition = extraParameters.getInt("video_adchoice")
        FullScreenAd.create(adInfo, adchoicePosition).addCompleteListener { deferred ->
            runCatching {
                // The !! turns a null result into an exception, so a missing ad takes the
                // onFailure path and is reported as LOAD_PARAM_ERROR.
                deferred.result!!
            }.onSuccess {
                fullScreenAd = it
                it.setEventListener(this@NdaRewardedAdapter)
                it.setErrorListener(this@NdaRewardedAdapter)

                receiveChannelId =
                    System.currentTimeMillis().toString() + "_" + it.hashCode()

                // Each callback acts on the current fullScreenAd, so it does nothing once that
                // reference is null.
                receiver = ChannelReceiver(object : RewardedAdCallback {
                    override fun onConfigurationChanged(newConfig: Configuration?) {
                        NasLogger.d(LOG_TAG, "onConfigurationChanged")
                        newConfig?.let { config ->
                            fullScreenAd?.run {
                                // Only a FullScreenRenderer has content and overlay views; with
                                // other renderers the configuration change is not forwarded.
                                val rendererForScreen = renderer as? FullScreenRenderer
                                rendererForScreen?.contentView?.dispatchConfigurationChanged(config)
                                rendererForScreen?.overlayView?.dispatchConfigurationChanged(config)
                            }
                        }
                    }

                    // Playback and the view observer resume without requesting audio focus, and
                    // nothing resumes after the renderer is closed.
                    override fun onAdShown() {
                        NasLogger.d(LOG_TAG, "onAdShown")
                        fullScreenAd?.run {
                            val fullScreenRenderer = renderer as? FullScreenRenderer
                            if (fullScreenRenderer != null) {
                                if (!fullScreenRenderer.isClosed) {
                                    fullScreenRenderer.videoPlayer?.resume()
                                    fullScreenRenderer.viewObserver?.resume(requestAudioFocus = false)
                                }
                            }
                        }
                    }

                    // Rendering targets the activity held in FullScreenAd.fullScreenActivityRef,
                    // not the activity that called showAd.
                    override fun onAdReadyToStart() {
                        NasLogger.d(LOG_TAG, "onAdReadyToStart")
                        fullScreenAd?.also { ad ->
                            val activity = FullScreenAd.fullScreenActivityRef?.get()

                            // A null full-screen activity and any exception thrown while rendering
                            // are both reported as REWARDED_RENDERING_ERROR through the ad's
                            // listener.
                            runCatching {
                                activity?.run {
                                    setContentView(R.layout.gfp__ad__fullscreen_reward_ad_activity)
                                    val mediaView =
                                        findViewById<NdaMediaView>(R.id.gfp__ad__reward_ad_media_view)
                                    ad.render(
                                        this,
                                        RenderParams(
                                            clickHandler = clickHandler,
                                            mediaView = mediaView
                                        )
                                    )

                                    // Markup ads render into a WebView that must also be attached
                                    // to the container from the inflated layout, or it would not
                                    // be shown.
                                    if (ad.type == FullScreenType.MARKUP) {
                                        val container =
                                            findViewById<FrameLayout>(R.id.gfp__ad__reward_ad_container)
                                        val renderer = ad.renderer as MarkupAdRenderer
                                        val webView = renderer.webView
                                        container.addView(webView?.view)
                                    }
                                } ?: ad.listener?.onAdError(
                                    AdError.Factory.create(
                                        GfpErrorType.REWARDED_RENDERING_ERROR,
                                        "GFP_INTERNAL_ERROR",
                                        "Null activity"
                                    )
                                )
                            }.onFailure {
                                ad.listener?.onAdError(
                                    AdError.Factory.create(
                                        GfpErrorType.REWARDED_RENDERING_ERROR,
                                        "GFP_INTERNAL_ERROR",
                                        it.message
                                    )
                                )
                            }
                        }
                    }

                    // Pauses without releasing audio focus, mirroring onAdShown. isHidden is set
                    // even when the renderer is already closed.
                    override fun onAdHidden() {
                        NasLogger.d(LOG_TAG, "onAdHidden")
                        fullScreenAd?.run {
                            val fullScreenRenderer = renderer as? FullScreenRenderer
                            if (fullScreenRenderer != null) {
                                if (!fullScreenRenderer.isClosed) {
                                    fullScreenRenderer.run {
                                        viewObserver?.pause(stopAudioFocus = false)
                                        videoPlayer?.pause()
                                    }
                                }
                                fullScreenRenderer.isHidden = true
                            }
                        }
                    }

                    override fun onAdDestroyed() {
                        NasLogger.d(LOG_TAG, "onAdDestroyed")
                        fullScreenAd?.destroy()
                    }
                }, receiveChannelId)

                // Called only after the listeners and receiver are in place, so a show that
                // follows a load can use them.
                adLoaded()
            }.onFailure {
                // Any failure while resolving the ad, including a null result, is reported with
                // subcode GFP_FAILED_TO_RESOLVE.
                adError(
                    AdError.Factory.create(
                        GfpErrorType.LOAD_PARAM_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        it.message
                    )
                )
            }
        }

        // Runs right after creation is started, not when it completes; the load outcome is
        // reported later from the listener.
        adRequested()
    }


    /**
     * After the error is logged and reported, releaseActivity closes the full-screen activity and
     * drops the receiver.
     */
    override fun onAdError(error: AdError) {
        NasLogger.error(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType().errorCode,
            error.errorSubCode(),
            error.errorMessage()
        )
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(event: AdEvent) {
        // The cast assumes every event carries data; any other AdEvent subtype throws
        // ClassCastException here.
        val adEvent = (event as AdEventWithData)
        when (adEvent.eventType) {
            AdEventType.AD_CLICKED -> adClicked()
            AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Completion always grants the default empty Reward.
            AdEventType.FULL_SCREEN_AD_COMPLETE -> adCompleted(DEF_REWARD)
            AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // "elapsed_time" is stored as a string, so "1500" becomes 1500L. A missing value
                // passes null, and non-numeric text throws NumberFormatException.
                adClosed(elapseDurationMillis = (adEvent.data["elapsed_time"] as String?)?.toLong())
                releaseActivity()
            }
            else -> NasLogger.log(
                NasLogger.LogLevel.DEBUG,
                LOG_TAG,
                "Do not handle event: ${event.eventType.name}"
            )
        }
    }

    /**
     * The ad teardown is wrapped in runCatching so that a failure in destroy or release cannot
     * skip unregistering the receiver and finishing the activity. The finally block clears both
     * references whatever happens, so a repeated call finds nothing left to act on.
     */
    internal fun releaseActivity() {
        kotlin.runCatching {
            fullScreenAd?.destroy()
            fullScreenAd?.run {
                release()
            }
        }

        try {
            // The receiver must be unregistered from the activity that registered it, which is why
            // activityRef is kept.
            activityRef?.get()?.unregisterReceiver(receiver)
            FullScreenAd.fullScreenActivityRef?.get()?.finish()
        } catch (e: Exception) {
            NasLogger.error(
                LOG_TAG,
                "Failed to finish activity successfully. (errorMessage: ${e.message})"
            )
        } finally {
            // The static reference is cleared so that a later ad cannot render into this finished
            // activity.
            FullScreenAd.fullScreenActivityRef?.clear()
            FullScreenAd.fullScreenActivityRef = null
            activityRef?.clear()
            activityRef = null
        }
    }

    override fun showAd(activity: Activity?): Boolean {
        // The base class may reject the show, and in that case nothing is registered or started.
        if (!super.showAd(activity)) {
            return false
        }
        var result = false
        // A destroyed activity is treated the same as a null one and reported as "Null activity."
        val finalActivity = activity?.takeIf { !it.isDestroyed }
        if (finalActivity != null) {
            activityRef = WeakReference(finalActivity)
            runCatching {
                val orientation = OrientationHelper.getOrientation(finalActivity)
                // From Android 13, a runtime receiver needs an export flag. RECEIVER_NOT_EXPORTED
                // keeps other apps from delivering to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    finalActivity.registerReceiver(
                        receiver,
                        receiver?.intentFilter(),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    finalActivity.registerReceiver(
                        receiver,
                        receiver?.intentFilter(),
                    )
                }
                // The channel id tells the full-screen activity which receiver to signal. The
                // orientation extra is added only when the helper returns one.
                FullScreenActivity.startActivityWithIntent(
                    finalActivity,
                    FullScreenActivity.createIntent(finalActivity).apply {
                        putExtra("gfp_receive_channel_id", receiveChannelId)
                        orientation?.let { o -> putExtra("gfp_orientation", o) }
                    })
            }.onSuccess {
                // Becomes true only if registration and the activity start both complete without
                // throwing; the return value tells the caller whether showing began.
                result = true
            }.onFailure {
                adError(
                    AdError.Factory.create(
                        GfpErrorType.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        it.message ?: "Failed to show"
                    )
                )
            }
        } else {
            adError(
                AdError.Factory.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", "Null activity."
                )
            )
        }
        return result
    }

    companion object {
        /**
         * Tag used for every log line written by this adapter.
         */
        private const val LOG_TAG = "NdaRewardedAdapter"

        //region => Keys
        const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
        const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        const val KEY_PRIVACY_URL = "privacy_from_wf"
        const val KEY_PREVENT_LEAVE = "prevent_leave"
        const val KEY_REWARD_GRANT = "reward_grant"
        //endregion

        internal val DEF_REWARD = Reward()
    }
}
