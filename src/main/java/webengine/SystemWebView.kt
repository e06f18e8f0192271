/*
 * Wraps one platform WebView and installs its own WebViewClient in front of the caller's client.
 * URL filters, stage filters, script injection and progress tracking therefore run before each
 * callback is passed on. On page start and finish it sets progress, reruns every queued interface
 * script, tells the caller's client, then the state listener, then that stage's filters.
 * addJsInterface registers one bridge object per interface and queues a script that defines the
 * page-side object. Most other methods pass straight through to the WebView or to the process-wide
 * CookieManager.
 */
package webengine

import android.content.Context
import app.webkit.NidFilterSet
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.navercorp.nid.webkit.WebLoadingState
import com.navercorp.nid.webkit.annotation.NidAbsJSInterface
import webcore.UrlFilter
import webloading.LoadingStateListener
import webloading.UrlPredicate
import webloading.WebLoadingListener

/**
 * The web engine over the platform's android.webkit.WebView. URLs about to load go first to the
 * listeners added without a loading stage (NidFilterSet: the first that matches answers whether the
 * load is kept from going on), then to the client set with setWebViewClient; page start and finish go to the stage's listeners
 * and to the loading-state listener. A JavaScript interface is reached from page script under the
 * name its INTERFACE_NAME constant gives, by the names of its NidAbsJSInterface methods.
 */
@Suppress("TooManyFunctions")
class SystemWebView(context: Context) : WebViewDelegate {

    private val webView = WebView(context)
    /**
     * The caller's client, asked after this engine's own filters; null until setWebViewClient is
     * called.
     */
    private var client: WebViewClient? = null
    private var stateListener: LoadingStateListener? = null
    /**
     * Progress reported to the state listener. It is only ever set to 0 at page start and 100 at
     * page finish.
     */
    private var progress = 0
    /**
     * Filters asked in shouldOverrideUrlLoading; one that handles the URL keeps the load from
     * going on.
     */
    private val overrideFilters = NidFilterSet()
    /**
     * One filter set per WebLoadingState value, built up front so getValue finds every state.
     */
    private val stateFilters = WebLoadingState.values().associateWith { NidFilterSet() }
    /**
     * Scripts that define each added JS interface on window. They are rerun at every page start
     * and finish, because a new page gets a fresh window.
     */
    private val jsScripts = ArrayList<String>()

    init {
        // JavaScript and DOM storage start enabled; setWebSettings can change both later.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The WebView always keeps this wrapper; setWebViewClient only replaces the client it
        // forwards to.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // When a filter handles the URL, the caller's client is never asked. With no
                // client, the result is false and the load goes on.
                return overrideFilters.shouldHandle(url) || client?.shouldOverrideUrlLoading(view, request) ?: false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Reset before the state listener is told, so PageStarted is always reported with
                // progress 0.
                progress = 0
                // Every queued interface script runs at both start and finish, so each page gets
                // its interface objects defined again.
                jsScripts.forEach { view.evaluateJavascript(it, null) }
                client?.onPageStarted(view, url, favicon)
                // The caller's client is told before the state listener and the stage filters.
                onState(url, WebLoadingState.PageStarted)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // PageFinished is always reported with progress 100.
                progress = 100
                jsScripts.forEach { view.evaluateJavascript(it, null) }
                client?.onPageFinished(view, url)
                onState(url, WebLoadingState.PageFinished)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                client?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                client?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The elvis branch runs only when no client is set; the platform's default
                // handling then cancels the load.
                client?.onReceivedSslError(view, handler, error) ?: super.onReceivedSslError(view, handler, error)
            }

            // Without a client this returns null, so the WebView fetches the resource itself.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                client?.shouldInterceptRequest(view, request)
        }
    }

    /**
     * The listener is told first, then the stage's filters. The filters' result is dropped,
     * because a start or finish event cannot stop a load.
     */
    private fun onState(url: String, state: WebLoadingState) {
        stateListener?.onPageState(url, state, progress)
        stateFilters.getValue(state).shouldHandle(url)
    }

    override val url: String? get() = webView.url
    override val view: View get() = webView
    override val settings: WebSettings get() = webView.settings

    override fun clearCache(includeDiskFiles: Boolean) = webView.clearCache(includeDiskFiles)
    override fun loadUrl(url: String) = webView.loadUrl(url)
    override fun loadUrl(url: String, header: Map<String, String>) = webView.loadUrl(url, header)
    override fun canGoBack(): Boolean = webView.canGoBack()
    override fun canGoForward(): Boolean = webView.canGoForward()
    override fun clearHistory() = webView.clearHistory()
    override fun goBack() = webView.goBack()
    override fun goForward() = webView.goForward()
    /**
     * Always true: the platform view can take calls as soon as it is built.
     */
    override fun isReady(): Boolean = true

    /**
     * CookieManager gives null when the URL has no cookies; this turns that into an empty string.
     */
    override fun getCookie(url: String): String = CookieManager.getInstance().getCookie(url) ?: ""

    override fun setCookie(url: String, cookies: String) {
        CookieManager.getInstance().setCookie(url, cookies)
    }

    /** Expires each named cookie of the URL. */
    override fun removeCookies(url: String, vararg cookies: String) {
        val manager = CookieManager.getInstance()
        // Each name gets an empty value with an expiry at the Unix epoch, which is already past.
        // For example, removeCookies(url, "a", "b") sets "a=; Expires=..." and then "b=;
        // Expires=...". With no names, nothing is set.
        cookies.forEach { manager.setCookie(url, "$it=; Expires=Thu, 01 Jan 1970 00:00:00 GMT") }
        // flush writes the changed cookies to storage now, instead of at the manager's next sync.
        manager.flush()
    }

    override fun setLoadingStateListener(listener: LoadingStateListener) {
        stateListener = listener
    }

    override fun addUrlPredicateListener(predicate: UrlPredicate, listener: WebLoadingListener) {
        // Listeners added here and in the next two methods join overrideFilters and can stop a
        // load. Stage listeners are only told.
        overrideFilters.addPredicateFilter(predicate, listener)
    }

    override fun addPatternListener(pattern: String, listener: WebLoadingListener) {
        overrideFilters.addPatternFilter(pattern, listener)
    }

    override fun addUrlFilterListener(filter: UrlFilter, listener: WebLoadingListener) {
        overrideFilters.addUrlFilter(filter, listener)
    }

    override fun addFilteredListener(state: WebLoadingState, filter: UrlFilter, listener: WebLoadingListener) {
        // Stage listeners hear only of their own state, and their answer cannot stop the load.
        stateFilters.getValue(state).addUrlFilter(filter, listener)
    }

    override fun addPredicateListener(state: WebLoadingState, predicate: UrlPredicate, listener: WebLoadingListener) {
        stateFilters.getValue(state).addPredicateFilter(predicate, listener)
    }

    /**
     * Page script reaches the interface as window[INTERFACE_NAME]: each NidAbsJSInterface method
     * (with one string argument or none) is called by its annotation's name through a bridge.
     */
    override fun addJsInterface(jsInterface: Any) {
        // The name comes from the first implemented interface with a static INTERFACE_NAME String
        // field; getField's exception is swallowed by runCatching. If no interface has the field,
        // nothing is registered.
        val name = jsInterface.javaClass.interfaces.firstNotNullOfOrNull { type ->
            runCatching { type.getField("INTERFACE_NAME").get(null) as? String }.getOrNull()
        } ?: return
        // Annotated methods from the interfaces and from the class's public methods are keyed by
        // the annotation's name. toMap keeps the last entry for a repeated name, so an annotated
        // class method wins over the interface's.
        val methods = (jsInterface.javaClass.interfaces.flatMap { it.methods.toList() } + jsInterface.javaClass.methods)
            .mapNotNull { m -> m.getAnnotation(NidAbsJSInterface::class.java)?.let { it.name to m } }
            .toMap()
        // One bridge per interface name. For example, a name of auth gives the JavaScript object
        // __nid_auth.
        val bridge = "__nid_$name"
        webView.addJavascriptInterface(object {
            // Only this single call method is exposed to page script, since addJavascriptInterface
            // exposes only methods that carry @JavascriptInterface.
            @JavascriptInterface
            fun call(method: String, json: String?) {
                // Unknown method names are ignored.
                val m = methods[method] ?: return
                // A method without parameters is invoked without the JSON; any other gets the one
                // string. Methods must therefore take nothing or a single String.
                if (m.parameterTypes.isEmpty()) m.invoke(jsInterface) else m.invoke(jsInterface, json)
            }
        }, bridge)
        // For methods a and b, this yields window.auth = {a: function(j) {...}, b: ...}. Each
        // function calls __nid_auth.call with its own name and passes null for an undefined
        // argument, or String(j) otherwise. The script is not run now; it takes effect at the next
        // page start or finish.
        jsScripts.add(
            "window.$name = {" + methods.keys.joinToString(",") { "$it: function(j) { $bridge.call('$it', j === undefined ? null : String(j)); }" } + "};"
        )
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) =
        webView.evaluateJavascript(script, callback)

    override fun destroy() = webView.destroy()
    override fun onPause() = webView.onPause()
    override fun onResume() = webView.onResume()
    override fun postUrl(url: String, postData: ByteArray) = webView.postUrl(url, postData)
    override fun reload() = webView.reload()
    override fun stopLoading() = webView.stopLoading()
    override fun resumeTimers() = webView.resumeTimers()
    override fun setDownloadListener(listener: DownloadListener?) = webView.setDownloadListener(listener)
    override fun setHorizontalScrollbarOverlay(overlay: Boolean) = webView.setHorizontalScrollbarOverlay(overlay)
    override fun setVerticalScrollbarOverlay(overlay: Boolean) = webView.setVerticalScrollbarOverlay(overlay)
    override fun setWebChromeClient(client: WebChromeClient) {
        webView.webChromeClient = client
    }

    /** The client is told after this engine's own listeners. */
    override fun setWebViewClient(client: WebViewClient) {
        // Replaces any earlier client; the WebView itself keeps the wrapper from init.
        this.client = client
    }

    /**
     * Settings by their WebSettings names: javaScriptEnabled, domStorageEnabled, userAgentString,
     * textZoom, supportZoom, builtInZoomControls, displayZoomControls, loadWithOverviewMode,
     * useWideViewPort; others are left as they are.
     */
    override fun setWebSettings(webSettings: Map<String, Any>) {
        val s = webView.settings
        // Each value is cast to the type its setting takes. A mismatch throws ClassCastException:
        // entries already applied stay, and later ones are skipped.
        webSettings.forEach { (key, value) ->
            when (key) {
                "javaScriptEnabled" -> s.javaScriptEnabled = value as Boolean
                "domStorageEnabled" -> s.domStorageEnabled = value as Boolean
                "userAgentString" -> s.userAgentString = value as String
                "textZoom" -> s.textZoom = value as Int
                "supportZoom" -> s.setSupportZoom(value as Boolean)
                "builtInZoomControls" -> s.builtInZoomControls = value as Boolean
                "displayZoomControls" -> s.displayZoomControls = value as Boolean
                "loadWithOverviewMode" -> s.loadWithOverviewMode = value as Boolean
                "useWideViewPort" -> s.useWideViewPort = value as Boolean
            }
        }
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) =
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
}
