/*
 * Loads a rewarded video ad by resolving it through FullScreenAd, then shows it in a separate full
 * screen activity and relays that ad's events to the base adapter callbacks. A successful load
 * stores the ad, registers this adapter as its error and event listener, and builds a broadcast
 * receiver tied to a fresh channel id. showAd registers that receiver on the caller's activity and
 * starts the full screen activity with the same channel id. The receiver forwards ready,
 * configuration, shown, hidden and destroyed signals back to the stored ad. Closing, errors and
 * destroy all end in releaseActivity, which tears down the ad, unregisters the receiver, finishes
 * the full screen activity and drops both activity references.
 */
package com.naver.gfpsdk.mediation

import androidx.annotation.VisibleForTesting
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.RewardItem
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivityListener
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import app.device.DeviceUtils
import app.device.Preconditions
import java.lang.ref.WeakReference

/**
 * NDA rewarded adapter class ( Load **VAST Ad** ).
 * vast에 대한 load/render/event 처리를 담당
 *
 * @property activityRef showAd 에 전달된 Activity 의 Reference (receiver 등록/해제용).
 */
@Provider(
    creativeType = [CreativeType.VIDEO],
    productType = ProductType.REWARDED,
    renderType = [RenderType.NDA_VIDEO]
)
/**
 * Implements both listener interfaces so the resolved FullScreenAd reports its events and errors
 * straight back to this adapter.
 */
class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.AdEventListener,
    AdErrorListener {

    /**
     * Stays empty until a load succeeds, and is then set once per load; the receiver and the
     * intent extra must carry the same id to be paired.
     */
    @VisibleForTesting
    internal var receiveChannelId = ""

    /**
     * Held weakly so the adapter does not keep the host activity alive; it is only used to
     * unregister the receiver in releaseActivity.
     */
    @VisibleForTesting
    internal var activityRef: WeakReference<Activity>? = null

    /**
     * Non-null exactly when a load has succeeded, which is what isLoaded reports.
     */
    @VisibleForTesting
    internal var fullScreenAd: FullScreenAd? = null

    @VisibleForTesting
    internal var receiver: FullScreenBroadcastReceiver? = null

    /**
     * A positive expire time is used as-is; zero or a negative value falls back to
     * INVALID_EXPIRE_TIME.
     */
    override fun getExpirationDelay(): Long =
        if (adInfo.getExpireTimeMillis() > 0) {
            adInfo.getExpireTimeMillis()
        } else {
            INVALID_EXPIRE_TIME
        }

    /**
     * The expiration flag is consulted only when the delay is positive; otherwise the ad is never
     * treated as invalidated.
     */
    override fun isAdInvalidated(): Boolean =
        if (expirationDelay > 0) {
            isAdExpiration.get()
        } else {
            false
        }

    /**
     * The base teardown runs first, then the full screen ad, the receiver and the activities are
     * released.
     */
    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun doRequestAd() {
        // Bundle.getInt returns 0 for a missing key, so absent extras resolve with index 0 and a
        // redirect limit of 0.
        val adIndex = extraParameters.getInt("video_adchoice")
        val maxRedirect = extraParameters.getInt("vast_max_redirect")

        // Resolution is asynchronous, and the listener decides between the loaded and error
        // outcomes.
        FullScreenAd.resolve(adInfo, adIndex, maxRedirect)
            .addCompleteListener { deferred ->
                runCatching {
                    // A null result throws here, which routes it to onFailure and reports
                    // LOAD_PARAM_ERROR.
                    Preconditions.checkNotNull(deferred.result)
                }.onSuccess { fullScreenAd ->
                    this@NdaRewardedAdapter.fullScreenAd = fullScreenAd
                    fullScreenAd.setAdErrorListener(this@NdaRewardedAdapter)
                    fullScreenAd.setAdEventListener(this@NdaRewardedAdapter)
                    // Channel id shared by the broadcast receiver and the full screen activity
                    receiveChannelId = "${System.currentTimeMillis()}_${fullScreenAd.hashCode()}"
                    // Every callback uses a safe call on the field, because releaseActivity nulls
                    // nothing but destroys the ad, and the activity may outlive the load.
                    receiver = FullScreenBroadcastReceiver(
                        object : FullScreenActivityListener {
                            override fun onAdReadyToStart() {
                                NasLogger.i(LOG_TAG, "onAdReadyToStart")
                                // Rendering waits until the full screen activity signals it is
                                // ready, so the ad draws into a live activity.
                                this@NdaRewardedAdapter.fullScreenAd?.render(getClickHandler())
                            }

                            override fun onConfigurationChanged(newConfig: Configuration?) {
                                NasLogger.i(LOG_TAG, "onConfigurationChanged")
                                newConfig?.let { this@NdaRewardedAdapter.fullScreenAd?.dispatchConfigurationChanged(it) }
                            }

                            override fun onAdDestroyed() {
                                NasLogger.i(LOG_TAG, "onAdDestroyed")
                                this@NdaRewardedAdapter.fullScreenAd?.destroyResources()
                            }

                            override fun onAdShown() {
                                NasLogger.i(LOG_TAG, "onAdShown")
                                this@NdaRewardedAdapter.fullScreenAd?.onAdShown()
                            }

                            override fun onAdHidden() {
                                NasLogger.i(LOG_TAG, "onAdHidden")
                                this@NdaRewardedAdapter.fullScreenAd?.onAdHidden()
                            }
                        },
                        receiveChannelId
                    )
                    // Loaded is reported only after the ad, the channel id and the receiver are
                    // all set, because showAd depends on all three.
                    adLoaded()
                }.onFailure {
                    adError(
                        GfpError.createWithMessage(
                            GfpErrorType.LOAD_PARAM_ERROR,
                            "GFP_FAILED_TO_RESOLVE",
                            it.message
                        )
                    )
                }
            }
        // Reports the request once resolution has been started; the load outcome arrives later
        // through the complete listener.
        adRequested()
    }

    override fun isLoaded(): Boolean =
        fullScreenAd != null

    override fun onAdError(error: GfpError) {
        NasLogger.w(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.type.errorCode,
            error.subCode,
            error.message
        )
        adError(error)
        // Releasing after the error closes the full screen activity and unregisters the receiver,
        // so a failed ad does not stay on screen.
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEvent.AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Completion always grants the fixed DEF_REWARD.
            AdEvent.AdEventType.FULL_SCREEN_AD_COMPLETE -> adCompleted(DEF_REWARD)
            AdEvent.AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // The elapsed time arrives as a string: "1500" becomes 1500L, and an absent entry
                // passes null to adClosed.
                val elapsedTime = adEvent.extra["elapsed_time"] as String?
                adClosed(elapsedTime?.toLong())
                releaseActivity()
            }
            else -> NasLogger.d(LOG_TAG, "Do not handle event: " + adEvent.type.name)
        }
    }

    @VisibleForTesting
    internal fun releaseActivity() {
        // Wrapped so that a failing ad teardown cannot stop the unregister and finish steps below.
        runCatching {
            fullScreenAd?.destroyResources()
            fullScreenAd?.destroy()
        }
        try {
            activityRef?.get()?.unregisterReceiver(receiver)
            // FullScreenAd.activityRef is shared state that points at the running full screen
            // activity, not at the host activity.
            FullScreenAd.activityRef?.get()?.finish()
        } catch (e: Exception) {
            NasLogger.w(LOG_TAG, "Failed to finish activity successfully. (errorMessage: ${e.message})")
        } finally {
            // Runs even if unregisterReceiver throws, for example when the receiver was never
            // registered, so both references are always cleared.
            FullScreenAd.activityRef?.clear()
            FullScreenAd.activityRef = null
            activityRef?.clear()
            activityRef = null
        }
    }

    override fun showAd(activity: Activity?): Boolean {
        // The base class check runs first; if it refuses, nothing is registered or started.
        if (!super.showAd(activity)) {
            return false
        }

        // A destroyed activity is handled the same as a null one and ends in the "Null activity."
        // error below.
        activity?.takeUnless { it.isDestroyed }?.also { currentActivity ->
            activityRef = WeakReference(currentActivity)

            val runResult = runCatching {
                val currentReceiver = receiver
                val orientation = DeviceUtils.getScreenOrientation(currentActivity)
                // On API 33 and above, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts
                // from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    currentActivity.registerReceiver(
                        currentReceiver,
                        currentReceiver?.intentFilter,
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    currentActivity.registerReceiver(
                        currentReceiver,
                        currentReceiver?.intentFilter
                    )
                }
                // The intent carries the channel id so the activity's broadcasts reach this
                // adapter's receiver; orientation is added only when DeviceUtils returns one.
                val intent = FullScreenActivity.create(currentActivity).apply {
                    putExtra("gfp_receive_channel_id", receiveChannelId)
                    orientation?.let {
                        putExtra("gfp_orientation", it)
                    }
                }
                FullScreenActivity.start(currentActivity, intent)
            }

            // Any failure in registering or starting is reported as REWARDED_RENDERING_ERROR, and
            // showAd returns false.
            runResult.onFailure { throwable ->
                adError(
                        GfpError.createWithMessage(
                            GfpErrorType.REWARDED_RENDERING_ERROR,
                            "GFP_INTERNAL_ERROR",
                            throwable.message ?: "Failed to show"
                        )
                )
            }

            return runResult.isSuccess
        }
        adError(
            GfpError.createWithMessage(
                GfpErrorType.REWARDED_RENDERING_ERROR,
                "GFP_INTERNAL_ERROR",
                "Null activity."
            )
        )
        return false
    }

    companion object {
        private const val LOG_TAG = "NdaRewardedAdapter"

        /**
         * The reward has type "NDA" and amount 1, and it is granted on FULL_SCREEN_AD_COMPLETE.
         */
        @VisibleForTesting
        internal val DEF_REWARD = RewardItem("NDA", 1)

        const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
        const val KEY_REWARD_GRANT = "reward_grant"
        const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        const val KEY_PREVENT_LEAVE = "prevent_leave"
    }
}
