/*
 * Renders the main markup in a web view and turns the web view's callbacks into ad events and
 * errors. render builds an NdaAdWebViewController from the markup's base URL and size plus the
 * rendering options. It attaches a listener and then fills in the markup. The inner listener
 * forwards load, unload, resize and meta changes as AdEvents, and sends clicks, mutes and errors
 * to the base renderer's handlers. unrender detaches the listener and destroys the controller, so
 * a later render starts from a fresh controller.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.content.Context
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewParams
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import app.device.Preconditions

internal class MarkupAdRenderer(resolvedAd: ResolvedAd) : BaseAdRenderer<MarkupAdRenderingOptions>(resolvedAd) {

    /**
     * Checked at construction time. A ResolvedAd without "main_markup" cannot produce a renderer.
     */
    private val markupResource: MarkupResource = Preconditions.checkNotNull(
        resolvedAd.getResolvedMarkupResource("main_markup"),
        "Main markup is required."
    )

    /**
     * Stays null until render succeeds in creating the controller, and is set back to null by
     * unrender.
     */
    internal var adWebViewController: NdaAdWebViewController? = null
        private set

    override fun unrender() {
        super.unrender()
        // The listener is detached before destroy, so teardown callbacks are not forwarded as ad
        // events.
        adWebViewController?.setControllerListener(null)
        adWebViewController?.destroy()
        adWebViewController = null
    }

    override fun render(
        context: Context,
        renderingOptions: MarkupAdRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // Base setup runs before the controller and its listener exist.
        super.render(context, renderingOptions, callback)
        try {
            val controller = NdaAdWebViewController(
                context,
                AdWebViewParams(
                    markupResource.baseUrl,
                    markupResource.responseSize,
                    renderingOptions.mraidPlacementType,
                    renderingOptions.clickHandler
                ),
                NdaAdWebViewRenderingOptions(
                    renderingOptions.useJsTag,
                    renderingOptions.layoutType,
                    NdaUtils.safeGetHostParam(renderingOptions.bannerAdOptions),
                    NdaUtils.getTheme(renderingOptions.bannerAdOptions).resolvedTheme
                )
            )
            // Assigned before the markup is filled in, so adView and adSize are available by the
            // time load callbacks arrive.
            adWebViewController = controller
            // The listener is attached before fillContent, so events raised while loading are not
            // lost.
            controller.setControllerListener(NdaAdWebViewControllerListener())
            controller.fillContent(markupResource.markup)
        } catch (t: Throwable) {
            // The check is case-sensitive. A message such as "no webview package" gives
            // GFP_MISSING_WEBVIEW_PROVIDER, while "WebView not found" falls through to
            // GFP_INTERNAL_ERROR.
            val (errorCode, errorMessage) = if (t.message?.contains("webview") == true) {
                "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
            } else {
                "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
            }

            // Both failure kinds are reported as LOAD_ERROR through the base renderer.
            onAdError(GfpError.create(GfpErrorType.LOAD_ERROR, errorCode, errorMessage))
        }
    }

    /**
     * An inner class, so it can reach the outer renderer's callback and its click, mute and error
     * handlers.
     */
    inner class NdaAdWebViewControllerListener : AdWebViewControllerListener {
        override fun onAdLoaded() {
            callback?.onAdEvent(createAdEvent(AdEvent.AdEventType.MARKUP_AD_LOADED))
        }

        override fun onAdUnloaded() {
            callback?.onAdEvent(createAdEvent(AdEvent.AdEventType.MARKUP_AD_UNLOADED))
        }

        override fun onAdClicked() {
            this@MarkupAdRenderer.onAdClicked()
        }

        override fun onAdMuted() {
            this@MarkupAdRenderer.onAdMuted()
        }

        override fun onAdResize() {
            callback?.onAdEvent(createAdEvent(AdEvent.AdEventType.MARKUP_AD_RESIZED))
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            callback?.onAdEvent(
                createAdEvent(
                    AdEvent.AdEventType.MARKUP_AD_META_CHANGED,
                    params
                )
            )
        }

        /**
         * FAILED_TO_LOAD maps to LOAD_ERROR with "GFP_NO_FILL". The three web view and
         * render-process failures map to INTERNAL_ERROR. Because the when is used as an
         * expression, it must cover every error code. The web view's own message goes in as the
         * third argument.
         */
        override fun onAdError(errorCode: AdWebViewErrorCode) {
            when (errorCode) {
                AdWebViewErrorCode.FAILED_TO_LOAD -> {
                    GfpErrorType.LOAD_ERROR to "GFP_NO_FILL"
                }
                AdWebViewErrorCode.WEBVIEW_NOT_AVAILABLE,
                AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH,
                AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED -> {
                    GfpErrorType.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }
            }.also { (gfpErrorType, errorMessage) ->
                onAdError(
                    GfpError.create(
                        gfpErrorType,
                        errorMessage,
                        errorCode.message
                    )
                )
            }
        }
    }
}
