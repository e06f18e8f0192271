/*
 * Renders banner ad HTML in an OMID-aware web view and acts on custom-scheme URIs that the page
 * sends back. fillContentInternal creates a GladRenderer, whose resize listener rewrites the
 * view's layout params, then loads the HTML with the OMID script injected when possible. onReady
 * pushes the ready event, host meta, theme and ad-mute listener scripts through the renderer's
 * bridges. Loading ends in finishLoad, which starts OMID tracking, or in onError; both share the
 * finished flag, so the listener hears at most one outcome. destroy detaches the bridges from the
 * web view and drops the renderer.
 */
package com.naver.gfpsdk.internal.provider.banner

import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.RelativeLayout


import com.iab.omid.library.navercorp.ScriptInjector
import com.iab.omid.library.navercorp.adsession.AdSessionConfiguration
import com.iab.omid.library.navercorp.adsession.AdSessionContextType
import com.iab.omid.library.navercorp.adsession.CreativeType
import com.iab.omid.library.navercorp.adsession.ImpressionType
import com.iab.omid.library.navercorp.adsession.Owner
import com.naver.ads.NasLogger
import com.naver.ads.webview.AdWebView
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.WebViewController
import com.naver.ads.webview.WebViewOptions
import com.naver.ads.webview.WebViewParams
import com.naver.ads.webview.WebViewSize
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.internal.PrivacyManager
import com.naver.gfpsdk.internal.provider.banner.glad.GladRenderer
import com.naver.gfpsdk.internal.provider.banner.gfptag.GfpTagCommand
import com.naver.gfpsdk.internal.provider.banner.glad.GladAdMuteCommand
import com.naver.gfpsdk.internal.provider.banner.glad.GladMediatorCommand

import adsession.OmidSession
import adsession.OmidSessionContext
import display.DensityUtils
import gladbridge.WebViewCallback
import jsbridge.OmidJsBridge
import omid.OmidManager
import omid.OmidVisibilityTracker
import omidstate.OmidInfo

/**
 * Keeps the per-load state that the load, ready, URI and destroy overrides share.
 */
class NdaAdWebViewController(
    context: Context,
    options: WebViewOptions,
    private val renderingOptions: BannerRenderingOptions,
) : WebViewController(context, options) {

    /**
     * Read once at construction. It decides whether onReady finishes the load itself or waits for
     * a FINISH_LOAD or FAIL_LOAD URI, and whether tag-scheme URIs are acted on at all.
     */
    private val gfpTagSupported = renderingOptions.gfpTagEnabled
    /**
     * Set after the first onFinished or onError, so later calls to finishLoad or onError return
     * early.
     */
    private var finished = false
    /**
     * Starts at the option's size and is replaced on every resize, so the listener hears only real
     * size changes.
     */
    private var currentSize = options.size
    /**
     * Null until fillContentInternal runs and again after destroy; while null, onReady and the
     * mediator and ad-mute branches of handleUri do nothing.
     */
    private var gladRenderer: GladRenderer? = null

    /**
     * Returns an OmidAdView, which finishLoad casts webView to so it can attach the visibility
     * tracker.
     */
    override fun createWebView(): AdWebView {
        return OmidAdView(context, options)
    }

    /**
     * The renderer is created before the page loads because onReady and handleUri both reach the
     * page through it.
     */
    override fun fillContentInternal(adWebView: AdWebView, html: String) {
        gladRenderer = GladRenderer(context(), view, adWebView, options, renderingOptions,
            object : GladRenderer.ResizeListener {
                // Example with FLUID_WIDTH and a request of (-1, 0): width -1 is accepted, but
                // height 0 fails the height check, so options.size.height is used instead. Under
                // FIXED, the -1 width would also fall back to options.size.width.
                override fun onResize(webWidth: Int, webHeight: Int) {
                    // Per layout type, decides whether the requested width and height are used or the option's size is kept
                    val webWidthValidator = when (renderingOptions.layoutType) {
                        // Each pair holds a width check and then a height check; -1 passes only on
                        // an axis that the layout type lets grow.
                        BannerViewLayoutType.FIXED -> Pair({ webWidth > 0 }, { webHeight > 0 })
                        BannerViewLayoutType.FLUID_WIDTH -> Pair({ webWidth == -1 || webWidth > 0 }, { webHeight > 0 })
                        BannerViewLayoutType.FLUID_HEIGHT -> Pair({ webWidth > 0 }, { webHeight == -1 || webHeight > 0 })
                        BannerViewLayoutType.FLUID -> Pair({ webWidth == -1 || webWidth > 0 }, { webHeight == -1 || webHeight > 0 })
                    }
                    val isWebWidthValid = webWidthValidator.first.invoke()
                    val isWebHeightValid = webWidthValidator.second.invoke()
                    val size = WebViewSize(
                        width = if (isWebWidthValid) webWidth else options.size.width,
                        height = if (isWebHeightValid) webHeight else options.size.height,
                    )
                    // Any negative dimension becomes -1, Android's MATCH_PARENT; positive values
                    // are converted from dp to pixels.
                    val adViewLayoutParams = RelativeLayout.LayoutParams(
                        if (size.width < 0) -1 else DensityUtils.dpToPx(context(), size.width),
                        if (size.height < 0) -1 else DensityUtils.dpToPx(context(), size.height)
                    ).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    view.layoutParams = adViewLayoutParams
                    // Only a size that differs from the previous one calls onSizeChanged, so
                    // repeated identical resize requests stay silent.
                    val oldSize = currentSize
                    currentSize = size
                    if (oldSize != size) {
                        listener?.onSizeChanged()
                    }
                }
            }
        )
        // When OMID is disabled or injection throws, the unmodified HTML is loaded, so a
        // measurement problem never blocks rendering.
        val html = if (!OmidManager.enabled) {
            NasLogger.w("OmidManager", "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            html
        } else {
            try {
                val omidScript = OmidManager.omidJavaScriptString
                ScriptInjector.injectScriptContentIntoHtml(omidScript, html)
            } catch (t: Throwable) {
                NasLogger.w("OmidManager", "[OMID] Failed to inject script to ADM. ", t)
                html
            }
        }
        adWebView.loadDataWithBaseURL(adWebView.baseUrl,
            html, "text/html", "UTF-8", null)
    }

    override fun onPageStarted() {}

    /**
     * Applies the privacy policy first, then sends the ready event with the OS release and the
     * host meta. For FLUID_WIDTH it also queries the page's sdkInterface, and WebViewCallback
     * receives the answer.
     */
    override fun onReady() {
        gladRenderer?.apply {
            val javascriptBridge = javascriptBridge
            PrivacyManager.getInstance().applyNotifyPrivacyPolicy()

            javascriptBridge.evaluate(
                "notifyReadyEvent({'version':'1.0','sdkVersion':'7.4.0-beta.1','os':'Android','osVersion':'${Build.VERSION.RELEASE}'})",
                null
            )
            val hostParams = renderingOptions.hostParam.getMetaParameter()
            javascriptBridge.evaluate("notifyHostMetaChanged($hostParams)", null)

            if (renderingOptions.layoutType == BannerViewLayoutType.FLUID_WIDTH) {
                val command = "javascript:window.sdkInterface.isFluidWidth()"
                val valueCallback = WebViewCallback(this)
                javascriptBridge.webView?.evaluateJavascript(command, valueCallback)
            }

            val currentTheme = renderingOptions.theme
            // Each listener reports its event by navigating to a gladAdMute URI with the event
            // name as host, the form that handleUri's ad-mute branch reads.
            adMuteBridge.apply {
                evaluate("setAdTheme('${currentTheme.key}');", null)
                evaluate(
                    """
                    getAdMuteController().addEventListener('AD_MUTE_COMPLETED', () => {
                        window.location = 'gladAdMute://adMuteCompleted';});
                """.trimIndent(),
                    null
                )
                evaluate(
                    """
                        getAdMuteController().addEventListener('TOUCH_STARTED', () => {
                            window.location = 'gladAdMute://touchStarted';});
                    """.trimIndent(),
                    null
                )
                evaluate(
                    """
                        getAdMuteController().addEventListener('TOUCH_ENDED', () => {
                            window.location = 'gladAdMute://touchEnded';});
                    """.trimIndent(),
                    null
                )
            }
        }
        // Without the tag scheme the page sends no finish command, so reaching ready counts as
        // loaded.
        if (!gfpTagSupported) {
            finishLoad()
        }
    }

    /**
     * A null webView skips tracking, but onFinished is still reported.
     */
    private fun finishLoad() {
        if (finished) {
            return
        }
        (webView as OmidAdView?)?.let {
            NasLogger.log(
                NasLogger.LogLevel.DEBUG,
                "e",
                "[OMID] version: 1.4.10-Navercorp, isActivated: ${OmidInfo.instance.isActivated}"
            )
            // Tracking is set up only when OMID is enabled; otherwise the view gets no tracker and
            // the load still finishes.
            if (OmidManager.enabled) {
                // Builds the HTML display tracker; invalid arguments leave the view without a tracker
                val createdTracker = try {
                    // A missing partner makes requireNotNull throw IllegalArgumentException, which
                    // the catch below turns into no tracker.
                    val partner = OmidManager.partner
                    requireNotNull(partner) { "Partner is null" }
                    val sessionContext = OmidSessionContext(partner, it, AdSessionContextType.HTML)
                    val configuration = AdSessionConfiguration.createAdSessionConfiguration(
                        CreativeType.HTML_DISPLAY,
                        ImpressionType.VIEWABLE,
                        Owner.NATIVE,
                        Owner.NONE
                    )
                    NasLogger.d("OmidVisibilityTracker", "[OMID] getHtmlDisplayTracker")
                    OmidVisibilityTracker(configuration, sessionContext, it)
                } catch (e: IllegalArgumentException) {
                    NasLogger.w(
                        "OmidVisibilityTracker",
                        "[OMID] Fail to create HtmlDisplayTracker - ${e.message}"
                    )
                    null
                }
                // The session is started first, and then the loaded event is published once
                // through the JS bridge. Each failed precondition throws IllegalStateException,
                // which is not caught here, so finishLoad exits before onFinished runs and before
                // finished is set.
                val htmlDisplayTracker = createdTracker?.apply {
                    session?.let { startedSession ->
                        startedSession.start()
                        started = true
                        NasLogger.d("OmidVisibilityTracker", "[OMID] Start to track - id: ${session?.id}")
                    }
                    adSessionHolder?.let { holder ->
                        val adSession = holder.value as OmidSession
                        if (!adSession.started) {
                            throw IllegalStateException("AdSession is not started")
                        }
                        if (adSession.finished) {
                            throw IllegalStateException("AdSession is finished")
                        }
                        if (Owner.NATIVE != adSession.configuration.b as Owner) {
                            throw IllegalStateException("Impression event is not expected from the Native AdSession")
                        }
                        // loadedEventSent is set only after publishing, so a session sends its
                        // loaded event at most once.
                        if (adSession.loadedEventSent) {
                            throw IllegalStateException("Loaded event can only be sent once")
                        }
                        val publisher = adSession.statePublisher
                        OmidJsBridge.instance.callJsMethod(publisher.h(), "publishLoadedEvent", null, publisher.a)
                        adSession.loadedEventSent = true
                    }
                    NasLogger.d("OmidVisibilityTracker", "[OMID] Load - id: ${session?.id}")
                }
                // Assigned even when null, so a failed setup leaves the view with no tracker.
                it.tracker = htmlDisplayTracker
            }
        }
        // finished becomes true only after the listener has been told.
        listener?.onFinished()
        finished = true
    }

    /**
     * Ignored once the load has finished or failed; a FAIL_LOAD command from the page also arrives
     * here.
     */
    override fun onError(error: AdWebViewErrorCode) {
        if (finished) {
            return
        }
        listener?.onError(error)
        finished = true
    }

    /**
     * Dispatches on the URI scheme and then on the host, which carries the command name.
     */
    override fun handleUri(uri: Uri) {
        when (NdaAdWebViewScheme.findByKey(uri.scheme)) {
            NdaAdWebViewScheme.GFP_TAG -> {
                // With the tag scheme off, the page cannot end the load through these commands;
                // onReady already did.
                if (!gfpTagSupported) {
                    NasLogger.w("NdaAdWebViewController", "\"${uri.scheme} is not supported scheme.\"")
                    return
                }
                when (GfpTagCommand.findByKey(uri.host)) {
                    GfpTagCommand.FINISH_LOAD -> {
                        finishLoad()
                    }
                    GfpTagCommand.FAIL_LOAD -> {
                        onError(AdWebViewErrorCode.FAILED_TO_LOAD)
                    }
                    GfpTagCommand.NOT_SUPPORTED -> {
                        NasLogger.w("NdaAdWebViewController", "${uri.host} is not supported JS-Tag command.")
                    }
                    else -> {}
                }
            }
            NdaAdWebViewScheme.GLAD_MEDIATOR, NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                gladRenderer?.apply {
                    when (NdaAdWebViewScheme.findByKey(uri.scheme)) {
                        NdaAdWebViewScheme.GLAD_MEDIATOR -> {
                            val queryParameters = WebViewParams.parse(uri)
                            when (GladMediatorCommand.findByKey(uri.host)) {
                                GladMediatorCommand.RESIZE -> {
                                    try {
                                        // Values are parsed as floats and truncated, so "320.7"
                                        // becomes 320 and "-1" stays -1. A missing parameter or a
                                        // non-number throws, which is logged, and the resize is
                                        // skipped.
                                        val width = queryParameters["width"]!!.toFloat().toInt()
                                        val height = queryParameters["height"]!!.toFloat().toInt()
                                        resizeListener.onResize(width, height)
                                    } catch (e: Exception) {
                                        NasLogger.w("a", e.message)
                                    }
                                }

                                GladMediatorCommand.EXPOSURE_CHANGE_SETTING -> {
                                    // toBoolean is true only for "true" in any letter case; a
                                    // missing or other value stops exposure tracking.
                                    val enable = queryParameters["enable"].toBoolean()
                                    if (enable) {
                                        javascriptBridge.startTracking()
                                    } else {
                                        javascriptBridge.viewObserver?.clear()
                                    }
                                }

                                // Passes the page's query parameters to the listener unchanged.
                                GladMediatorCommand.AD_META_CHANGED -> {
                                    listener?.onMetaChanged(queryParameters)
                                }

                                GladMediatorCommand.NOT_SUPPORTED -> {
                                    NasLogger.w(
                                        "a",
                                        "${uri.host} is not supported GLAD Mediator command."
                                    )
                                }

                                else -> {}
                            }
                        }

                        NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                            when (GladAdMuteCommand.findByKey(uri.host)) {
                                GladAdMuteCommand.AD_MUTE_COMPLETED -> listener?.onAdMuteCompleted()
                                GladAdMuteCommand.TOUCH_STARTED -> {
                                    // Stops the parent from intercepting touches while the ad-mute
                                    // UI is being touched; TOUCH_ENDED hands them back.
                                    view.parent?.requestDisallowInterceptTouchEvent(true)
                                }
                                GladAdMuteCommand.TOUCH_ENDED -> {
                                    view.parent?.requestDisallowInterceptTouchEvent(false)
                                }
                                GladAdMuteCommand.NOT_SUPPORTED -> {
                                    NasLogger.w(
                                        "a",
                                        "${uri.host} is not supported GLAD AdMute command."
                                    )
                                }
                                else -> {}
                            }
                        }

                        else -> {
                            NasLogger.w("a", "Internal error.")
                        }
                    }
                }
            }
            else -> {
                NasLogger.w("NdaAdWebViewController", "${uri.scheme} is not supported scheme.")
            }
        }
    }

    /**
     * Clears the bridges' web view references and the view observer before dropping the renderer.
     * After this, onReady and the renderer-based URI branches do nothing.
     */
    override fun destroy() {
        gladRenderer?.apply {
            javascriptBridge.apply {
                webView = null
                viewObserver?.clear()
            }
            adMuteBridge.webView = null
        }
        gladRenderer = null
        super.destroy()
    }
}
