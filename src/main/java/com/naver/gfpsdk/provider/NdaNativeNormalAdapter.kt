/*
 * Native adapter for the NDA normal render type. doRequestAd starts resolving a NativeNormalAd
 * through a Deferred and at once reports the request as made. When the Deferred completes, the
 * result is stored, this adapter is registered as its event and impression listener, and it is
 * handed to NdaNativeNormalApi.prepare; any exception on that path becomes a load error. Clicks
 * and mutes from the ad are forwarded to the base class, and each 1px impression also counts as a
 * rendered impression.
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
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.AD_CLICKED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.AD_MUTED
import com.naver.gfpsdk.internal.provider.AdEventWithData
import com.naver.gfpsdk.internal.provider.AdImpressionListener
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.AdResponse
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@AdapterInfo(
    creativeType = CreativeType.NATIVE,
    renderType = [RenderType.NDA_NATIVE_NORMAL],
)
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: AdResponse,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : BaseNativeAdapter(context, adParam, ad, eventReporter, extraParameters), AdEvent.Listener, AdImpressionListener {

    /**
     * Null until resolution succeeds, and cleared again in destroy.
     */
    private var nativeNormalAd: NativeNormalAd? = null

    private fun resolveNativeAd() {
        Deferred.addCompleteListener(NativeNormalAd.create(context, nativeAdOptions, adInfo, autoPlayConfig)) {
            try {
                // The null assertion throws when the Deferred yields no result; this exception,
                // and any thrown by the listener registration or prepare, is caught below and
                // reported instead of escaping the callback.
                it.result!!.apply {
                    nativeNormalAd = this
                    addEventListener(this@NdaNativeNormalAdapter)
                    addImpressionListener(this@NdaNativeNormalAdapter)
                    NdaNativeNormalApi.prepare(this@NdaNativeNormalAdapter.nativeAdOptions, this, this@NdaNativeNormalAdapter.clickHandler, this@NdaNativeNormalAdapter)
                }
            } catch (e: Exception) {
                // The message of the unwrapped exception becomes the error message under the
                // GFP_FAILED_TO_RESOLVE sub code.
                val cause = ExceptionUtils.unwrapException(e, RuntimeExecutionException::class.java)
                this@NdaNativeNormalAdapter.adError(
                    AdError.create(
                        GfpErrorType.LOAD_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        cause.message
                    )
                )
            }
        }

        // This call does not wait for the complete listener, so the request is reported as made
        // before the load succeeds or fails.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        nativeNormalAd?.destroy()
        nativeNormalAd = null
    }

    override fun doRequestAd() {
        resolveNativeAd()
    }

    override fun onAdError(error: AdError) {
        NasLogger.error(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Events that are not AdEventWithData throw a ClassCastException here.
        val event = adEvent as AdEventWithData
        when (event.type) {
            AD_CLICKED -> adClicked()
            AD_MUTED -> adMuted()
            else -> {
                NasLogger.log(NasLogger.LogLevel.DEBUG, LOG_TAG, "Do not handle event: ${event.type.name}")
            }
        }
    }

    override fun onImpress1px() {
        super.onImpress1px()
        // The base class handles the 1px impression first, then the rendered impression is
        // reported.
        adRenderedImpression()
    }

    companion object {
        private const val LOG_TAG = "NdaNativeNormalAdapter"
    }
}
