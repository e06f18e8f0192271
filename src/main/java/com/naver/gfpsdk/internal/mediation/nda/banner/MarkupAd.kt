/*
 * Turns an ad-call response into a banner ad backed by a single HTML markup. resolve checks the
 * markup, places it into the template unless it already matches as a full HTML document, checks
 * the response size, and stores the result in a ResolvedAd under the key "main_markup". The ad and
 * its MarkupAdRenderer share that ResolvedAd. The view, size and impression calls all go through
 * the renderer's web view controller, so they return null or do nothing before rendering, after
 * unrendering, or when rendering failed.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.view.View
import annotations.PublicApi
import com.naver.ads.webview.ResponseSize
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.mediation.nda.BaseAd
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import app.device.Preconditions
import java.util.regex.Pattern

internal class MarkupAd(resolvedAd: ResolvedAd, private val renderer: MarkupAdRenderer) :
    BaseAd<MarkupAdRenderingOptions>(resolvedAd) {

    override fun getRenderer(): MarkupAdRenderer = renderer

    private val adWebViewController: NdaAdWebViewController?
        get() = renderer.adWebViewController

    val adView: View?
        get() = adWebViewController?.adWebViewContainer

    val adSize: GfpBannerAdSize?
        get() = adWebViewController?.bannerAdSize

    fun adRenderedImpressed() {
        adWebViewController?.adRenderedImpressed()
    }

    fun adViewableImpressed() {
        adWebViewController?.adViewableImpressed()
    }

    companion object {

        private const val REPLACE_ADM_TARGET_STRING = "{{adm}}"
        private const val SDK_INIT_CODE_REPLACE_KEY = "<!--{{SDK_INIT_CODE}}-->"
        private const val SDK_INIT_CODE_REPLACE_VALUE = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"
        private const val PRIVACY_REPLACE_KEY = "%%PRIV_URL%%"
        private const val MUTE_REPLACE_KEY = "%%MUTE_URL%%"

        private val ADM_HTML_REGEX = Pattern.compile(".*<html[\\s\\S]+</html>.*")

        @PublicApi
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        internal fun resolve(adInfo: AdInfo): MarkupAd {
            // The markup is trimmed before the blank check, so markup made only of whitespace is
            // rejected with "Ad Markup is blank."
            var adResult = Preconditions.checkNotBlank(adInfo.adm.trim(), "Ad Markup is blank.")
            // A markup that is not a full HTML document is embedded into the template.
            if (!ADM_HTML_REGEX.matcher(adResult).matches()) {
                // With no adChoice, both URLs become empty strings, so the privacy and mute
                // placeholders are simply removed from the template.
                val (privacyUrl, muteUrl) = adInfo.adChoice?.let {
                    it.privacy to it.mute
                } ?: "" to ""
                // All placeholders are replaced before the markup is inserted. Text inside the adm
                // that looks like "%%PRIV_URL%%" therefore stays as it is.
                val template = Preconditions.checkNotBlank(adInfo.template, "Template is blank.")
                    .replace(SDK_INIT_CODE_REPLACE_KEY, SDK_INIT_CODE_REPLACE_VALUE)
                    .replace(PRIVACY_REPLACE_KEY, privacyUrl)
                    .replace(MUTE_REPLACE_KEY, muteUrl)
                // A template with no "{{adm}}" slot fails here instead of producing HTML without
                // the ad in it.
                Preconditions.checkArgument(
                    template.contains(REPLACE_ADM_TARGET_STRING),
                    "Template has no target string for replacing adm."
                )
                // Every "{{adm}}" in the template receives the markup.
                adResult = template.replace(REPLACE_ADM_TARGET_STRING, adResult)
            }

            val responseSize = Preconditions.checkNotNull(adInfo.responseSize, "Response size is null.")
            // Both sides must be positive. For example, a 320x0 response is rejected.
            Preconditions.checkArgument(
                responseSize.width > 0 && responseSize.height > 0,
                "Invalid response size."
            )

            // This key must match the key that MarkupAdRenderer looks up when it is constructed.
            val markupResource = MarkupResource(
                key = "main_markup",
                markup = adResult,
                baseUrl = adInfo.serverUrlOrDefault,
                responseSize = ResponseSize(
                    responseSize.width,
                    responseSize.height
                )
            )
            val resolvedAd = ResolvedAdImpl(
                markupResources = mapOf(markupResource.key to markupResource)
            )
            // The renderer is built from the same ResolvedAd, which gives it the main markup.
            return MarkupAd(resolvedAd, MarkupAdRenderer(resolvedAd))
        }
    }
}
