/*
 * Hosts one markup banner's web view and turns its page events into listener calls. The init block
 * makes the web view with JavaScript on and a Client, and places it in adWebViewContainer at the
 * response size; fillContent then loads the markup. Client callbacks and intercepted navigations
 * feed finishLoad, failLoad and handleUri, which share the finished flag so at most one of
 * onAdLoaded or onAdError is sent. currentSize is changed by resize commands and read by
 * bannerAdSize. After destroy, fillContent and listener calls do nothing.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewParams
import com.naver.ads.webview.ResponseSize
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.provider.banner.NdaAdWebViewScheme
import com.naver.gfpsdk.internal.provider.banner.gfptag.GfpTagCommand
import com.naver.gfpsdk.internal.provider.banner.glad.GladAdMuteCommand
import com.naver.gfpsdk.internal.provider.banner.glad.GladMediatorCommand
import app.device.DeviceUtils

/**
 * Shows a markup banner in a web view: loads the markup under its base URL, reports the load once
 * (when the page finishes, or with the JS tag when the page sends gfptag://finishLoad), turns the
 * page's glad:// and gladAdMute:// commands into resize, meta and mute events, and hands every
 * other link the page follows to the click handler as a click.
 */
internal class NdaAdWebViewController(
    private val context: Context,
    private val params: AdWebViewParams,
    private val renderingOptions: NdaAdWebViewRenderingOptions,
) {
    /**
     * Null until setControllerListener and again after destroy; every event is dropped while it is
     * null.
     */
    private var listener: AdWebViewControllerListener? = null
    /**
     * Shared by finishLoad and failLoad: whichever runs first reports, and every later call of
     * either is ignored.
     */
    private var finished = false
    /**
     * Starts at the ad response's size; only a RESIZE command with a different size changes it.
     */
    private var currentSize: ResponseSize = params.responseSize
    private var webView: WebView? = null

    /** The view the banner adds: the web view, centred, at the answered size. */
    val adWebViewContainer: FrameLayout = FrameLayout(context)

    /**
     * Built anew on each read, so it follows resizes.
     */
    val bannerAdSize: GfpBannerAdSize
        get() = GfpBannerAdSize(currentSize.width, currentSize.height)

    init {
        // JavaScript is enabled for the page's scripts; the Client set here routes every
        // navigation through handleUri.
        @SuppressLint("SetJavaScriptEnabled")
        webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = Client()
        }
        adWebViewContainer.addView(webView, webViewLayoutParams(currentSize))
    }

    fun setControllerListener(listener: AdWebViewControllerListener?) {
        this.listener = listener
    }

    fun fillContent(markup: String) {
        // Relative links in the markup resolve against params.baseUrl; the markup is read as UTF-8
        // HTML.
        webView?.loadDataWithBaseURL(params.baseUrl, markup, "text/html", "UTF-8", null)
    }

    /**
     * Only logs; nothing is sent to the page or the listener.
     */
    fun adRenderedImpressed() {
        NasLogger.debug(LOG_TAG, "rendered impression of the markup ad")
    }

    /**
     * Only logs, as with the rendered impression.
     */
    fun adViewableImpressed() {
        NasLogger.debug(LOG_TAG, "viewable impression of the markup ad")
    }

    fun destroy() {
        // The listener is dropped first, so nothing the web view does while torn down reaches it.
        listener = null
        webView?.let {
            // The view is detached from the container before WebView.destroy is called on it.
            adWebViewContainer.removeView(it)
            it.destroy()
        }
        webView = null
    }

    /** A fluid dimension fills the parent; a fixed one is the size in dp. */
    private fun webViewLayoutParams(size: ResponseSize): FrameLayout.LayoutParams {
        // Example: FLUID_WIDTH with size 320x50 gives width MATCH_PARENT and height dpToPxInt(50);
        // a negative width or height also falls back to MATCH_PARENT.
        val layoutType = renderingOptions.layoutType
        val fluidWidth = layoutType == BannerViewLayoutType.FLUID || layoutType == BannerViewLayoutType.FLUID_WIDTH
        val fluidHeight = layoutType == BannerViewLayoutType.FLUID || layoutType == BannerViewLayoutType.FLUID_HEIGHT
        return FrameLayout.LayoutParams(
            if (fluidWidth || size.width < 0) ViewGroup.LayoutParams.MATCH_PARENT else DeviceUtils.dpToPxInt(context, size.width.toFloat()),
            if (fluidHeight || size.height < 0) ViewGroup.LayoutParams.MATCH_PARENT else DeviceUtils.dpToPxInt(context, size.height.toFloat()),
            Gravity.CENTER
        )
    }

    private fun finishLoad() {
        if (!finished) {
            finished = true
            listener?.onAdLoaded()
        }
    }

    private fun failLoad(errorCode: AdWebViewErrorCode) {
        if (!finished) {
            finished = true
            listener?.onAdError(errorCode)
        }
    }

    private fun handleUri(uri: Uri) {
        // Each query name maps to its value, missing values as empty strings; e.g.
        // "?width=320.5&height" gives width "320.5" and height "".
        val query = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        // Dispatch by scheme, then by host as the command name; any scheme outside the three is
        // treated as a click.
        when (NdaAdWebViewScheme.parse(uri.scheme)) {
            NdaAdWebViewScheme.GFP_TAG -> when (GfpTagCommand.parse(uri.host)) {
                // Load results from the page count only in JS-tag mode; otherwise onPageFinished
                // and errors decide them.
                GfpTagCommand.FINISH_LOAD -> if (renderingOptions.useJsTag) finishLoad()
                GfpTagCommand.FAIL_LOAD -> if (renderingOptions.useJsTag) failLoad(AdWebViewErrorCode.FAILED_TO_LOAD)
                GfpTagCommand.NOT_SUPPORTED -> NasLogger.w(LOG_TAG, "${uri.host} is not supported JS-Tag command.")
            }
            NdaAdWebViewScheme.GLAD_MEDIATOR -> when (GladMediatorCommand.parse(uri.host)) {
                GladMediatorCommand.RESIZE -> {
                    // A missing or non-numeric value keeps the current dimension; fractions are
                    // truncated, e.g. width=320.7 gives 320.
                    val width = query["width"]?.toFloatOrNull()?.toInt() ?: currentSize.width
                    val height = query["height"]?.toFloatOrNull()?.toInt() ?: currentSize.height
                    val size = ResponseSize(width, height)
                    // An equal size changes nothing, so repeated resize commands trigger no
                    // relayout and no onAdResize.
                    if (size != currentSize) {
                        currentSize = size
                        // The layout rule is applied again to the new size, so fluid dimensions
                        // stay MATCH_PARENT.
                        webView?.layoutParams = webViewLayoutParams(size)
                        listener?.onAdResize()
                    }
                }
                GladMediatorCommand.AD_META_CHANGED -> listener?.onAdMetaChanged(query)
                else -> NasLogger.w(LOG_TAG, "${uri.host} is not supported GLAD Mediator command.")
            }
            NdaAdWebViewScheme.GLAD_AD_MUTE -> when (GladAdMuteCommand.parse(uri.host)) {
                GladAdMuteCommand.AD_MUTE_COMPLETED -> listener?.onAdMuted()
                // While the page handles a touch, the parent is asked not to intercept the
                // gesture; TOUCH_ENDED lets it intercept again.
                GladAdMuteCommand.TOUCH_STARTED -> adWebViewContainer.parent?.requestDisallowInterceptTouchEvent(true)
                GladAdMuteCommand.TOUCH_ENDED -> adWebViewContainer.parent?.requestDisallowInterceptTouchEvent(false)
                GladAdMuteCommand.NOT_SUPPORTED -> NasLogger.w(LOG_TAG, "${uri.host} is not supported GLAD AdMute command.")
            }
            else -> {
                // Any other link is a click-through: the listener hears it first, then the click
                // handler gets the full URI string.
                listener?.onAdClicked()
                params.clickHandler.handleClickThroughs(context, uri.toString())
            }
        }
    }

    private inner class Client : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            // In JS-tag mode a finished page reports nothing; only the page's own gfptag command
            // or an error does.
            if (!renderingOptions.useJsTag) {
                finishLoad()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            handleUri(request.url)
            // Returning true keeps every navigation out of the web view, so the page never leaves
            // its markup and handleUri decides what each link means.
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Errors of sub-resources such as images are ignored; only a failing main page fails
            // the load.
            if (request.isForMainFrame) {
                failLoad(AdWebViewErrorCode.FAILED_TO_LOAD)
            }
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            // The error is reported only if the load had not already finished or failed.
            failLoad(
                if (detail.didCrash()) AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH
                else AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED
            )
            // The render process is gone, so the web view is torn down; returning true tells the
            // system the app handled it.
            destroy()
            return true
        }
    }

    companion object {
        private const val LOG_TAG = "NdaAdWebViewController"
    }
}
