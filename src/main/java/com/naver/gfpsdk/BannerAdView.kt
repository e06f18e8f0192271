/*
 * A banner view that can show an ad in two ways: through the base class's load, or by rendering an
 * ad call response it already has. For a response, renderAdCallResponse first destroys the current
 * ad and stores the response. It then builds a BannerAdMediator, mediates over the banner adapter
 * classes, and keeps that mediator. load clears the stored response, so adCallResponse is non-null
 * only after a render.
 */
package com.naver.gfpsdk

import android.annotation.SuppressLint
import android.content.Context
import app.device.ClickThroughHandler
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter

/**
 * 배너 광고를 표시할 수 있는 View.
 */
@SuppressLint("ViewConstructor")
class BannerAdView : BannerAdViewBase {
    /**
     * Read by getMutableParam each time a parameter is built, so it must be set before
     * renderAdCallResponse.
     */
    var clickHandler: ClickThroughHandler? = null
    var adCallResponse: AdCallResponse? = null
        /**
         * The JvmName annotations pin the Java accessor names to getAdCallResponse and
         * setAdCallResponse.
         */
        @JvmName("getAdCallResponse")
        get
        @JvmName("setAdCallResponse")
        set

    internal constructor(context: Context, adParam: AdParam) : super(context, adParam)

    internal constructor(
        context: Context, adParam: AdParam,
        adMediator: UnifiedAdMediator
    ) : super(context, adParam, adMediator)

    override fun load() {
        super.load()
        // Cleared after the base load runs, so a response from an earlier render does not outlive
        // a normal load.
        adCallResponse = null
    }

    override fun getMutableParam(): BannerAdMutableParam = BannerAdMutableParam(getBannerAdOptions(), clickHandler)

    /**
     * [AdCallResponse] 응답을 이용해 뷰를 렌더링한다.
     *
     * @param adCallResponse Ad Call 요청 응답
     */
    internal fun renderAdCallResponse(adCallResponse: AdCallResponse) {
        if (!isAdLoaderAvailable) {
            throw UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.")
        }
        destroy()
        this.adCallResponse = adCallResponse
        val adMediator: AbstractAdMediator<GfpBannerAdAdapter, BannerAdMutableParam> =
            BannerAdMediator(context, adParam, this)
        adMediator.mediateWithResponse(adCallResponse, Providers.bannerAdapterClasses, getMutableParam())
        // Assigned only after mediateWithResponse returns, so an exception there leaves the
        // mediator field unchanged.
        this.adMediator = adMediator
    }
}
