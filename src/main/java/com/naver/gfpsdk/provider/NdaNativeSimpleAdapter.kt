/*
 * Loads an NDA native simple ad for the NATIVE creative type and NDA_NATIVE_SIMPLE render type. A
 * request first resolves the ad asynchronously through a Deferred. The resolved ad gets this
 * adapter as its event and error listener, and its resolve result is stored. The ad is then passed
 * to NdaNativeSimpleApi.prepare with this adapter as the callback. Ad errors and click or mute
 * events from the ad are forwarded to the base adapter. destroy releases the ad.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import app.device.ExceptionUtils
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.gfpsdk.AdError
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEventWithData
import com.naver.gfpsdk.internal.provider.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.services.adcall.AdResponse
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@AdapterSpec(
    creativeType = CreativeType.NATIVE,
    renderType = RenderType.NDA_NATIVE_SIMPLE
)
class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: AdResponse,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : BaseNativeSimpleAdapter(context, adParam, ad, eventReporter, extraParameters), AdEvent.Listener, AdErrorListener {

    companion object {
        private const val LOG_TAG = "NdaNativeSimpleAdapter"
    }

    /**
     * Set only after resolution succeeds; destroy releases it and clears it again.
     */
    private var nativeSimpleAd: NativeSimpleAd? = null

    override fun doRequestAd() {
        resolveNativeSimpleAd()
    }

    private fun resolveNativeSimpleAd() {
        // The resolution callback registered below handles both success and failure of this
        // Deferred.
        val deferredAd = NativeSimpleAd.create(context, nativeSimpleAdOptions, adInfo)
        whenResolved(deferredAd) { deferred: Deferred<NativeSimpleAd> ->
            try {
                // Reading the result can throw if resolution failed, which sends control to the
                // catch block.
                val nativeSimpleAd = deferred.result.notNull()
                this.nativeSimpleAd = nativeSimpleAd
                nativeSimpleAd.setAdEventListener(this)
                nativeSimpleAd.setAdErrorListener(this)
                // Stored before prepare, so the resolve result is available whether or not the API
                // is prepared.
                resolveResult = nativeSimpleAd.resolveResult()

                // prepare catches its own failures and reports them through this adapter's
                // onApiError, so the catch below handles resolution and listener setup errors
                // only.
                NdaNativeSimpleApi.prepare(
                    nativeSimpleAdOptions,
                    nativeSimpleAd,
                    clickHandler,
                    this
                )
            } catch (e: Exception) {
                // The resolution failure may be wrapped in a RuntimeExecutionException; unwrapping
                // exposes the cause, whose message is reported.
                val unwrapped = ExceptionUtils.unwrapException(e, RuntimeExecutionException::class.java)
                if (unwrapped is NativeAdResolveException) {
                    // A failed resolution can still carry a resolve result, and it is kept here.
                    resolveResult = unwrapped.resolveResult
                }
                adError(
                    AdError.create(
                        GfpErrorType.LOAD_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        unwrapped.message
                    )
                )
            }
        }
        // Called outside the resolution callback, so the request is marked as made regardless of
        // how resolution ends.
        adRequested()
    }

    /**
     * The base cleanup runs first. The ad is then released and cleared, so a second destroy skips
     * the release.
     */
    override fun destroy() {
        super.destroy()
        nativeSimpleAd?.release()
        nativeSimpleAd = null
    }

    override fun onAdError(error: AdError) {
        NasLogger.d(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )

        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Only mute and click events reach the base adapter; every other event type is logged at
        // debug level and ignored.
        when ((adEvent as AdEventWithData).eventType()) {
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            else -> NasLogger.log(
                NasLogger.LogLevel.DEBUG,
                LOG_TAG,
                "Do not handle event: ${adEvent.eventType().name}"
            )
        }
    }

    override fun onStartTrackingView() {
        // COMPLETE REGISTER_VIEW PROCESS IMMEDIATELY.
        startTrackingView()
    }
}
