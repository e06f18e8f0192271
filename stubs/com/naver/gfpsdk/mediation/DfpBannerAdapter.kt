// Stand-in for the DFP provider module's banner adapter (see DfpProviderConfiguration): instead of asking the
// provider's own SDK it shows the banner markup the ad call answered with (adInfo.adm) in a WebView of the answered
// size. A link followed in the banner is a click: it is reported and handed to the app's click handler.
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@Provider(creativeType = [CreativeType.BANNER], renderType = [RenderType.DFP])
class DfpBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameters) {

    private var adView: WebView? = null

    override fun doRequestAd() {
        adRequested()
        adView = WebView(context).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    adClicked()
                    clickHandler?.handleClickThroughs(view.context, request.url.toString())
                    return true
                }
            }
            loadDataWithBaseURL(null, adInfo.adm, "text/html", "UTF-8", null)
        }
        adLoaded()
    }

    override fun getAdSize(): GfpBannerAdSize? =
        adInfo.responseSize?.let { GfpBannerAdSize(it.width, it.height) }

    override fun getAdView(): View? = adView

    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
    }
}
