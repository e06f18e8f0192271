/*
 * Hosts a web engine inside a LinearLayout and exposes it through one WebViewApi. Each constructor
 * asks NidWebViewFactory for an engine, falls back to a SystemWebView when that throws, and adds
 * the engine's view so it fills the layout. Most calls pass straight to that delegate. Calls tied
 * to the platform WebView (settings, clients, cache, scrollbars, timers, raw data loading) act
 * only when the delegate is a SystemWebView, and otherwise do nothing or return null. The handler
 * helpers wrap lambdas into UrlPredicate and WebLoadingListener objects before registering them
 * with the delegate.
 */
package com.navercorp.nid.webkit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.webkit.NidWebViewFactory
import webcore.UrlFilter
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.log.SafetyStackTracer
import webloading.LoadingStateListener
import webloading.UrlPredicate
import webloading.WebLoadingListener
import webengine.SystemWebView
import webengine.WebViewApi
import webengine.WebViewDelegate
import urlrule.UrlSchemeRule

/**
 * Nid Webview
 */
@Suppress("TooManyFunctions")
class NidWebView : LinearLayout, WebViewDelegate, WebViewApi {

    /**
     * Any Exception from the factory is printed and replaced by a SystemWebView. The delegate is
     * assigned before addView(delegate.view), which needs it.
     */
    constructor(context: Context?) : super(context) {
        delegate = try { NidWebViewFactory.createWebView(this.context) } catch (e: Exception) { SafetyStackTracer.print(TAG, e); SystemWebView(this.context) }
        NidLog.d(TAG, "called init {}")
        addView(delegate.view)
    }

    /**
     * Same steps as the one-argument constructor; attrs go only to the LinearLayout, never to the
     * engine.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        delegate = try { NidWebViewFactory.createWebView(this.context) } catch (e: Exception) { SafetyStackTracer.print(TAG, e); SystemWebView(this.context) }
        NidLog.d(TAG, "called init {}")
        addView(delegate.view)
    }

    /**
     * Same steps; the style attribute is also applied only to this layout.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        delegate = try { NidWebViewFactory.createWebView(this.context) } catch (e: Exception) { SafetyStackTracer.print(TAG, e); SystemWebView(this.context) }
        NidLog.d(TAG, "called init {}")
        addView(delegate.view)
    }

    /**
     * Same steps with a style resource, which also stays with the layout.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        delegate = try { NidWebViewFactory.createWebView(this.context) } catch (e: Exception) { SafetyStackTracer.print(TAG, e); SystemWebView(this.context) }
        NidLog.d(TAG, "called init {}")
        addView(delegate.view)
    }

    /**
     * Set exactly once in whichever constructor runs, so it is never null after construction; most
     * members below read it.
     */
    val delegate: WebViewDelegate

    override val url: String?
        get() {
            return delegate.url
        }
    override val view: View
        get() {
            return delegate.view
        }

    /**
     * Null whenever the delegate is not a SystemWebView, so callers must handle a missing settings
     * object.
     */
    override val settings: WebSettings?
        get() {
            if( delegate is SystemWebView) {
                return delegate.settings
            } else {
                return null
            }
        }

    /**
     * Ignored for other engines; no cache is cleared there.
     */
    override fun clearCache(includeDiskFiles: Boolean) {
        if( delegate is SystemWebView) {
            delegate.clearCache(includeDiskFiles)
        }
    }

    /**
     * Every child added through this one-argument overload gets MATCH_PARENT width and height,
     * replacing any layout params it had, so the engine view fills the layout.
     */
    override fun addView(child: View) {
        NidLog.d(TAG, "called addView()")
        child.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        super.addView(child)
    }

    /**
     * 이전 페이지로 이동 가능 유무
     */
    override fun canGoBack(): Boolean {
        return delegate.canGoBack()
    }

    /**
     * 다음 페이지로 이동 가능 유무
     */
    override fun canGoForward(): Boolean {
        return delegate.canGoForward()
    }

    /**
     * 웹뷰에 누적된 히스토리를 제거함
     */
    override fun clearHistory() {
        delegate.clearHistory()
    }

    /**
     * 쿠키값을 가져온다
     */
    override fun getCookie(url: String): String {
        return delegate.getCookie(url)
    }

    /**
     * 웹뷰의 로딩 상태를 리스닝함
     */
    override fun setLoadingStateListener(listener: LoadingStateListener) {
        delegate.setLoadingStateListener(listener)
    }

    override fun isReady(): Boolean {
        return delegate.isReady()
    }

    /**
     * 이전 페이지로 이동
     */
    override fun goBack() {
        delegate.goBack()
    }

    /**
     * 다음 페이지로 이동
     */
    override fun goForward() {
        delegate.goForward()
    }

    /**
     * Url 조건별 리스너를 등록함
     */
    override fun addUrlPredicateListener(predicate: UrlPredicate, listener: WebLoadingListener) {
        delegate.addUrlPredicateListener(predicate, listener)
    }

    override fun addPatternListener(pattern: String, listener: WebLoadingListener) {
        delegate.addPatternListener(pattern, listener)
    }

    override fun addFilteredListener(state: WebLoadingState, filter: UrlFilter, listener: WebLoadingListener) {
        delegate.addFilteredListener(state, filter, listener)
    }

    override fun addPredicateListener(state: WebLoadingState, predicate: UrlPredicate, listener: WebLoadingListener) {
        delegate.addPredicateListener(state, predicate, listener)
    }

    override fun addUrlFilterListener(filter: UrlFilter, listener: WebLoadingListener) {
        delegate.addUrlFilterListener(filter, listener)
    }

    /**
     * Native Bridge 설정
     */
    override fun addJsInterface(jsInterface: Any) {
        delegate.addJsInterface(jsInterface)
    }

    /**
     * Javascript 구문을 실행할 수 있음
     */
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        delegate.evaluateJavascript(script, callback)
    }

    /**
     * Only the engine is destroyed; its view stays in this layout until release removes it.
     */
    override fun destroy() {
        delegate.destroy()
    }

    override fun loadUrl(url: String) {
        delegate.loadUrl(url)
    }

    override fun onPause() {
        delegate.onPause()
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun postUrl(url: String, postData: ByteArray) {
        delegate.postUrl(url, postData)
    }

    override fun reload() {
        delegate.reload()
    }

    override fun setCookie(url: String, cookies: String) {
        delegate.setCookie(url, cookies)
    }

    /**
     * A listener passed here is dropped when the engine is not a SystemWebView.
     */
    override fun setDownloadListener(listener: DownloadListener?) {
        if( delegate is SystemWebView) {
            delegate.setDownloadListener(listener)
        }
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        if( delegate is SystemWebView) {
            delegate.setHorizontalScrollbarOverlay(overlay)
        }
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        if( delegate is SystemWebView) {
            delegate.setVerticalScrollbarOverlay(overlay)
        }
    }

    /**
     * Other engines never receive this client; the same holds for the WebViewClient below.
     */
    override fun setWebChromeClient(client: WebChromeClient) {
        if( delegate is SystemWebView) {
            delegate.setWebChromeClient(client)
        }
    }

    override fun setWebViewClient(client: WebViewClient) {
        if( delegate is SystemWebView) {
            delegate.setWebViewClient(client)
        }
    }

    override fun stopLoading() {
        delegate.stopLoading()
    }

    override fun loadUrl(url: String, header: Map<String, String>) {
        delegate.loadUrl(url, header)
    }

    override fun setWebSettings(webSettings: Map<String, Any>) {
        delegate.setWebSettings(webSettings)
    }

    /**
     * The vararg is spread, so the delegate receives each cookie name as its own argument.
     */
    override fun removeCookies(url: String, vararg cookies: String) {
        delegate.removeCookies(url, *cookies)
    }

    override fun resumeTimers() {
        if( delegate is SystemWebView) {
            delegate.resumeTimers()
        }
    }

    /**
     * For other engines the data is not loaded and no error is raised.
     */
    override fun loadDataWithBaseURL( baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        if( delegate is SystemWebView) {
            delegate.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    /**
     * True when the factory failed and the fallback is in use, or when the factory itself returned
     * a SystemWebView.
     */
    fun isSystemWebView() = delegate is SystemWebView
    fun isNotSystemWebView() = !isSystemWebView()

    /** URLs of the rule's scheme go to the action before they load. */
    fun addUrlSchemeHandler(rule: UrlSchemeRule, action: urlhandler.UrlAction) {
        // The rule itself serves as the predicate, and the action's Boolean return becomes the
        // listener's result.
        addUrlPredicateListener(rule, listenerOf { action.handle(it) })
    }

    /** A URL the filter matches goes to the action before it loads; true from the action stops the load. */
    fun addOverrideUrlHandler(filter: hooks.UrlFilter, action: hooks.UrlAction) {
        addUrlPredicateListener(predicateOf { filter.matches(it) }, listenerOf { action.perform(it) })
    }

    /**
     * The filter's shouldOverrideUrl decides whether a URL matches, and the handler's
     * shouldOverrideUrl result is handed back as the listener's answer.
     */
    fun addOverrideUrlHandler(filter: urlhandler.UrlFilter, handler: urlhandler.UrlHandler) {
        addUrlPredicateListener(predicateOf { filter.shouldOverrideUrl(it) }, listenerOf { handler.shouldOverrideUrl(it) })
    }

    /** A page the filter matches goes to the action when it reaches the loading stage. */
    fun addLoadingStateHandler(state: WebLoadingState, filter: urlhandler.UrlFilter, action: urlhandler.UrlAction) {
        // Registers for one loading state only; the filter picks URLs and the action's return is
        // passed on.
        addPredicateListener(state, predicateOf { filter.shouldOverrideUrl(it) }, listenerOf { action.handle(it) })
    }

    /**
     * Both arguments are matchers: the first picks URLs, and the second's matches result becomes
     * the listener's return value.
     */
    fun addLoadingStateHandler(state: WebLoadingState, matcher: urlhandler.UrlMatcher, handler: urlhandler.UrlMatcher) {
        addPredicateListener(state, predicateOf { matcher.matches(it) }, listenerOf { handler.matches(it) })
    }

    /** Lets go of the engine: its view is taken out of this layout, and with removeViews every other child too. */
    fun release(removeViews: Boolean) {
        // Removing the engine view first covers removeViews false; removeAllViews would take it as
        // well. The engine is not destroyed here, so destroy is a separate call.
        removeView(delegate.view)
        if (removeViews) {
            removeAllViews()
        }
    }

    /**
     * Each call builds a new predicate object, so registering the same lambda twice yields two
     * distinct predicates.
     */
    private fun predicateOf(matches: (String) -> Boolean) = object : UrlPredicate {
        override fun matches(url: String): Boolean = matches.invoke(url)
    }

    /**
     * Same adapter for listeners: the lambda's Boolean is returned unchanged from handle.
     */
    private fun listenerOf(onUrl: (String) -> Boolean) = object : WebLoadingListener {
        override fun handle(url: String): Boolean = onUrl(url)
    }

    companion object {

        /**
         * Tag for the debug logs and for the stack traces printed when engine creation fails.
         */
        const val TAG = "NidWebView"

    }
}
