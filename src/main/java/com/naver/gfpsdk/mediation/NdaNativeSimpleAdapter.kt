/*
 * Adapts an NDA native-simple ad to the mediation adapter contract. doRequestAd starts an
 * asynchronous resolve. When the resolve completes, the adapter stores the ad, registers itself as
 * the ad's error, event and expandable-event listener, and passes the ad to
 * NdaNativeSimpleApi.prepare with itself as callback. Any exception from resolving or wiring
 * becomes a LOAD_ERROR. After that, ad events are forwarded to base-class notifications, and
 * destroy releases the ad.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle

import com.naver.ads.NasLogger
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

import app.device.ExceptionUtils
import app.device.Preconditions

@Provider(creativeType = [CreativeType.NATIVE], renderType = [RenderType.NDA_NATIVE_SIMPLE])
internal class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters),
    AdEventListener,
    AdErrorListener,
    ExpandableAdEvent.Listener {

    companion object {
        private val LOG_TAG = NdaNativeSimpleAdapter::class.java.simpleName
    }

    /**
     * Set only after a successful resolve, and cleared by destroy, so it stays null if loading
     * failed.
     */
    private var nativeSimpleAd: NativeSimpleAd? = null

    private fun resolveNativeSimpleAd() {
        // Bundle.getInt returns 0 when the key is absent, so a missing redirect limit is passed on
        // as 0.
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")

        NativeSimpleAd.resolve(context, adInfo, nativeSimpleAdOptions, autoPlayConfig, vastMaxRedirect)
            .addCompleteListener { deferredValue ->
                try {
                    // Reading result throws when the resolve failed, and checkNotNull throws on a
                    // null result, so both cases end in the catch below.
                    val nativeSimpleAd = Preconditions.checkNotNull<NativeSimpleAd>(deferredValue.result)
                    this.nativeSimpleAd = nativeSimpleAd
                    nativeSimpleAd.adErrorListener = this
                    nativeSimpleAd.adEventListener = this
                    nativeSimpleAd.setExpandableAdEventListener(this)
                    // resolveResult is copied before prepare runs, so it is already set when the
                    // API is delivered through the callback.
                    resolveResult = nativeSimpleAd.resolveResult
                    val clickHandler = getClickHandler()
                    NdaNativeSimpleApi.prepare(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, this)
                } catch (t: Exception) {
                    // Failures can come wrapped in RuntimeExecutionException. Unwrapping exposes
                    // the inner exception, so a wrapped NativeAdResolveException still supplies
                    // its own resolveResult and sub code.
                    val exception = ExceptionUtils.unwrapException(t, RuntimeExecutionException::class.java)
                    // Fallback sub code for any other exception, including the null check above,
                    // where resolveResult is left unchanged.
                    var subCode = "GFP_FAILED_TO_RESOLVE"
                    if (exception is NativeAdResolveException) {
                        resolveResult = exception.resolveResult
                        subCode = exception.errorSubType
                    }
                    adError(
                        GfpError.create(
                            GfpErrorType.LOAD_ERROR,
                            subCode = subCode,
                            message = exception.message
                        )
                    )
                }
            }
        // Called as soon as the completion listener is attached, whatever the outcome of the
        // resolve.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // Releases the resolved ad, if any, and drops the reference so a later destroy does
        // nothing more.
        nativeSimpleAd?.destroy()
        nativeSimpleAd = null
    }

    override fun doRequestAd() {
        resolveNativeSimpleAd()
    }

    override fun hasAdditionalImpressionEvents(): Boolean {
        return true
    }

    override fun onAdError(error: GfpError) {
        NasLogger.info(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.type.errorCode,
            error.subCode,
            error.message
        )
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Only clicks, mutes and lazy media render failures reach the base class; every other type
        // is only logged at debug level.
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> adClicked()

            AdEventType.AD_MUTED -> adMuted()
            AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> NasLogger.debug(LOG_TAG, "Do not handle event: " + adEvent.type.name)
        }
    }

    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
        expandableAdEventFired(event)
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }
}
