// Stand-in for the DFP provider module's native adapter (see DfpProviderConfiguration): instead of asking the
// provider's own SDK it takes the ad call's native data (title, body, advertiser, call to action, click link) as the
// loaded ad. A tap on a tracked view hands the click link to the app's click handler.
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.VideoAdInfo
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoController
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.RenderType

@Provider(creativeType = [CreativeType.NATIVE], renderType = [RenderType.DFP])
class DfpNativeAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters) {

    override fun doRequestAd() {
        adRequested()
        adLoaded(Api(nativeAdOptions, adInfo.nativeData ?: NativeData(null, null, null, null, null, null, null, null, emptyMap(), emptyMap(), null)))
    }

    private inner class Api(options: NativeRenderOptions, private val data: NativeData) : NativeNormalApi(options, this@DfpNativeAdapter) {
        override val iconAltText: String? = null
        override val mediaAltText: String? = null
        override val mediaData: VideoAdInfo = object : VideoAdInfo {
            override val mediaType = GfpMediaType.IMAGE
            override val videoController: VideoController? = null
            override val aspectRatio = 0f
        }
        override val renderType = RenderType.DFP
        override val isAdInvalidated = false
        override val tracker = object : NativeNormalAdTracker<FrameLayout>(options) {
            override val innerAdViewClass = FrameLayout::class.java

            override fun internalTrackView(adView: GfpNativeAdView, innerAdView: FrameLayout, clickableViews: Map<String, View>, friendlyObstructionViews: Set<View>) {
                val link = data.link?.curl.orEmpty()
                clickableViews.values.forEach { view ->
                    view.setOnClickListener {
                        adClicked()
                        if (link.isNotEmpty()) clickHandler?.handleClickThroughs(view.context, link)
                    }
                }
            }

            override fun internalUntrackView(adView: GfpNativeAdView) = Unit
        }

        override fun getTitle() = data.title?.text
        override fun getBody() = data.desc?.text
        override fun getAdvertiserName() = data.sponsor?.text
        override fun getSocialContext(): String? = null
        override fun getCallToAction() = data.cta?.text
        override fun getIcon(): ImageAsset? = null
        override fun getImage(): ImageAsset? = null
    }
}
