/*
 * Adapts a normal native ad for the mediation layer. A request resolves the ad asynchronously;
 * when the result arrives, the adapter registers itself as the ad's error and event listener and
 * hands the ad to NdaNativeNormalApi.prepare, with itself as the callback. Resolution failures
 * become LOAD_ERROR reports, and later ad events and errors are forwarded to the base adapter's
 * callbacks. The resolved ad lives in one field, which destroy releases.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import app.device.Preconditions
import app.device.ExceptionUtils
import com.naver.ads.NasLogger
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@Provider(creativeType = [CreativeType.NATIVE], renderType = [RenderType.NDA_NATIVE_NORMAL])
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdEvent.AdEventListener, AdErrorListener {

    companion object {
        private val LOG_TAG = NdaNativeNormalAdapter::class.java.simpleName
    }

    /**
     * Set only inside the completion listener, and reset to null by destroy.
     */
    private var nativeNormalAd: NativeNormalAd? = null

    override fun doRequestAd() {
        resolveNativeAd()
    }

    private fun resolveNativeAd() {
        // Bundle.getInt returns 0 when the key is absent, so the resolve call then receives a
        // redirect limit of 0.
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")
        val deferred = NativeNormalAd.resolve(context, adInfo, nativeAdOptions, autoPlayConfig, vastMaxRedirect)
        val adapter: NdaNativeNormalAdapter = this
        deferred.addCompleteListener(
            { resolvedDeferred ->
                try {
                    // A null result, or any exception thrown anywhere in this block, ends in the
                    // catch below; the non-null assertions after this line would fail too if the
                    // field were still null.
                    adapter.nativeNormalAd = Preconditions.checkNotNull(resolvedDeferred.result)
                    // Both listeners are attached before prepare hands the ad on.
                    nativeNormalAd!!.adErrorListener = adapter
                    nativeNormalAd!!.adEventListener = adapter
                    NdaNativeNormalApi.prepare(nativeAdOptions, nativeNormalAd, getClickHandler(), adapter)
                } catch (e: Exception) {
                    // The sub-code comes from a NativeAdResolveException when the unwrapped
                    // throwable is one; any other failure, such as a null result, is reported as
                    // GFP_FAILED_TO_RESOLVE.
                    val throwable = ExceptionUtils.unwrapException(e, RuntimeExecutionException::class.java)
                    adError(
                        GfpError.create(
                            GfpErrorType.LOAD_ERROR,
                            if (throwable is NativeAdResolveException) throwable.errorSubType else "GFP_FAILED_TO_RESOLVE",
                            throwable.message
                        )
                    )
                }
            }
        )
        // Called right after the listener is registered, without waiting for the deferred to
        // complete.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // Releases the resolved ad if there is one, and drops the reference so a second destroy
        // does nothing to it.
        nativeNormalAd?.destroy()
        nativeNormalAd = null
    }

    /**
     * Always true for this adapter; impressions from the ad also arrive through onImpress1px
     * below.
     */
    override fun hasAdditionalImpressionEvents(): Boolean {
        return true
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Only three event types map to base-adapter callbacks; every other type is only logged at
        // debug level.
        when (adEvent.type) {
            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED -> {
                lazyRenderMediaFailed()
            }

            AdEvent.AdEventType.AD_MUTED -> {
                adMuted()
            }

            AdEvent.AdEventType.AD_CLICKED -> {
                adClicked()
            }

            else -> {
                NasLogger.debug(LOG_TAG, "Do not handle event: " + adEvent.type.name)
            }
        }
    }

    override fun onAdError(error: GfpError) {
        NasLogger.info(
            LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.type.errorCode,
            error.subCode,
            error.message
        )
        // Errors the ad reports after it became this adapter's listener go through the same
        // adError path as resolve failures.
        adError(error)
    }

    override fun onImpress1px() {
        // A 1px impression from the ad is reported as the rendered impression.
        adRenderedImpression()
    }
}
