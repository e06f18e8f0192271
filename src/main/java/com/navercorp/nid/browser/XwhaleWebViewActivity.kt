/*
 * Hosts a NidWebView whose URL handling runs through filter and handler pairs that read a shared
 * ObraRaClassifier and the loginRequired flag. onCreate sets up the layout, back callback,
 * classifier and views, registers the pairs and the loading-state listener, then reads
 * LINK_URL_STRING. Load and script methods move to the UI thread before touching the web view. The
 * activity ends through a handler with RESULT_OK or through a double back press that returns the
 * stored resultCode.
 */
package com.navercorp.nid.browser

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.obrara.ObraRaClassifier
import urlrule.UrlSchemeRule
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.WebLoadingState
import java.util.StringTokenizer

/**
 * 로그인 URL 필터가 등록된 NidWebView 를 띄우는 웹뷰 액티비티.
 */
open class XwhaleWebViewActivity : NidActivityBase() {

    companion object {
        const val TAG = "XwhaleWebViewBase"

        /**
         * 인텐트 스킴 파라미터를 분석하여 인텐트를 생성한다.
         */
        internal fun parseIntentExtras(intentStr: String): Intent {
            // Expects "#Intent" in the string. Parsing begins 7 characters after its first
            // occurrence, which is the length of that marker.
            val startIdx = intentStr.indexOf("#Intent")
            val endIdx = intentStr.length

            val intent = Intent()
            // Tokens are split on ';'. Only "S." tokens that contain '=' become string extras: the
            // key runs from after the prefix to the first '=', and the value is everything after
            // it. Example: "x#Intent;scheme=a;S.foo=b=c;end" gives one extra, foo -> "b=c".
            val st = StringTokenizer(intentStr.substring(startIdx + 7, endIdx), ";")
            while (st.hasMoreElements()) {
                val s = st.nextToken()
                val eqIdx = s.indexOf('=')
                if (s.startsWith("S.") && eqIdx != -1) {
                    val key = s.substring(2, eqIdx)
                    val value = s.substring(eqIdx + 1)

                    NidLog.d("NidWebViewClient", "key: $key, value : $value")

                    intent.putExtra(key, value)
                }
            }
            return intent
        }

        /**
         * Runs the script with no result callback, so any value it returns is dropped.
         */
        private fun evaluateScriptOnUi(activity: XwhaleWebViewActivity, script: String) {
            activity.webView.evaluateJavascript(script, null)
        }
        private fun loadUrlOnUi(url: String, activity: XwhaleWebViewActivity) {
            NidLog.d(TAG, "loadUrl(url) : $url")
            activity.webView.loadUrl(url)
        }
        private fun postUrlOnUi(
            postData: String?,
            activity: XwhaleWebViewActivity,
            url: String
        ) {
            // Null post data falls back to a plain loadUrl. Otherwise the body is sent as UTF-8
            // bytes.
            if (postData != null) {
                val postDataBytes = postData.toByteArray(Charsets.UTF_8)
                activity.webView.postUrl(url, postDataBytes)
            } else {
                activity.webView.loadUrl(url)
            }
        }
        private fun loadUrlWithHeadersOnUi(
            activity: XwhaleWebViewActivity,
            url: String,
            header: Map<String, String>
        ) {
            activity.webView.loadUrl(url, header)
        }

        private fun runAction(action: () -> Unit) {
            action.invoke()
        }
    }

    /**
     * Set by WebViewLoginOverrideHandler on URL type 1 or 2. While it is true, type 2 URLs are
     * blocked with a toast.
     */
    var loginRequired: Boolean  = false
    /**
     * Assigned in onCreate before the filters are registered. The filters read it each time they
     * run.
     */
    lateinit var loginPlugin: ObraRaClassifier
    lateinit var wholeView: LinearLayout
    lateinit var webView: NidWebView
    var linkUrl: String? = null
    /**
     * Returned on the double-back-press exit. It starts at 0, which equals
     * Activity.RESULT_CANCELED, until updateResultCode changes it.
     */
    private var resultCode = 0


    private var lastBackPressTime: Long = 0

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Page history comes first, so a back press only counts toward exit once the web view
            // cannot go back.
            if (webView.canGoBack()) {
                webView.goBack()
                return
            }
            val currentTime = System.currentTimeMillis()
            // A press more than 2000 ms after the last one re-arms instead of exiting. Example:
            // with the last press at 10000, a press at 12500 re-arms, while a press at 11500
            // finishes with resultCode.
            if (currentTime > lastBackPressTime + 2000) {
                lastBackPressTime = currentTime
                return
            }
            if (currentTime <= lastBackPressTime + 2000) {
                setResult(resultCode)
                finish()
            }
        }
    }

    /**
     * Shows progress while logout runs, then hides it and reloads the page whatever the outcome.
     * It is passed to processUrl only for URL type 3.
     */
    internal val logoutCallback = object : LogoutEventCallback {
        override fun onLogoutStart() {
            showProgress(R.string.logout_progress, null)
        }

        override fun onLogoutResult(success: Boolean) {
            hideProgress()
            webView.reload()
        }
    }

    private fun initDefaultData() {
        NidLog.d(TAG, "called initDefaultData()")
        val intent = intent
        linkUrl = intent.getStringExtra("LINK_URL_STRING")
        NidLog.d(TAG, "initDefaultData() | url : $linkUrl")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.x_webview_base)
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        NidLog.d(TAG, "called init()")
        // The lateinit fields are assigned here, before initUrlFilter uses webView and registers
        // filters that read loginPlugin. Reordering these steps risks
        // UninitializedPropertyAccessException.
        loginPlugin = ObraRaClassifier(this)
        wholeView = findViewById(R.id.whole_view)
        webView = findViewById(R.id.web_base)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        initUrlFilter()
        initWebStateListener()
        initDefaultData()
    }

    override fun onDestroy() {
        // Stops loading, detaches from wholeView and clears child views before release and
        // destroy. super.onDestroy runs afterwards.
        webView.apply {
            stopLoading()
            wholeView.removeView(view)
            removeAllViews()
            release(true)
            destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        hideProgress()
    }

    fun loadUrl2(url: String?) {
        NidLog.d(TAG, "called loadUrl(url) : $url")
        // Null or empty URLs are ignored. runOnUiThread runs the load at once when already on the
        // UI thread and posts it otherwise.
        if (!url.isNullOrEmpty()) {
            runOnUiThread { loadUrlOnUi(url, this) }
        }
    }
    fun loadUrlWithPostData(url: String?, postData: String?) {
        NidLog.d(TAG, "called loadUrl(url, postData)")
        NidLog.d(TAG, "loadUrl(url, postData) | url : $url")
        NidLog.d(TAG, "loadUrl(url, postData) | postData length : ${postData?.length}")
        if (!url.isNullOrEmpty()) {
            runOnUiThread { postUrlOnUi(postData, this, url) }
        }
    }
    fun loadUrlWithHeaders(url: String?, header: Map<String, String>?) {
        NidLog.d(TAG, "called loadUrl(url, header)")
        NidLog.d(TAG, "loadUrl(url, header) | url : $url")
        NidLog.d(TAG, "loadUrl(url, header) | header keys : ${header?.keys}")
        // Needs both a URL and headers. A null header map skips the load entirely.
        if (!url.isNullOrEmpty() && header != null) {
            runOnUiThread { loadUrlWithHeadersOnUi(this, url, header) }
        }
    }

    private fun initUrlFilter() {
        NidLog.d(TAG, "called initUrlFilter()")
        // Each registration pairs a UrlFilter with a UrlHandler. The "intent" scheme uses a
        // UrlSchemeRule in place of a filter.
        webView.addUrlSchemeHandler(UrlSchemeRule("intent"), ResultUrlHandler(this))
        webView.addOverrideUrlHandler(LoginPluginDetectFilter(this), ActivityFinishAction(this))
        webView.addOverrideUrlHandler(LoginPluginUrlMatcher(this), IdpUpdateSuccessAction(this))
        webView.addOverrideUrlHandler(LoginPluginJoinSuccessUrlFilter(this), IdpJoinSuccessSecondAction(this))
        webView.addOverrideUrlHandler(LoginPluginJoinRequestUpdateUrlFilter(this), IdpJoinSuccessFallbackAction(this))
        webView.addOverrideUrlHandler(WebViewLoginUrlFilter(this), WebViewLoginUrlBlocker(this))
        webView.addOverrideUrlHandler(WebViewLoginGateFilter(this), WebViewCloseHandler(this))
        // WebViewLoginCheckFilter hands any URL with a positive login type to
        // WebViewLoginOverrideHandler, which updates loginRequired.
        webView.addOverrideUrlHandler(WebViewLoginCheckFilter(this), WebViewLoginOverrideHandler(this))

        webView.addLoadingStateHandler(WebLoadingState.PageFinished, WebViewLoginUrlChecker(this), LogoutAwareUrlHandler(this))
        webView.addLoadingStateHandler(WebLoadingState.PageFinished, PageFinishedUrlFilter(this), NoOpUrlHandler())

        webView.addLoadingStateHandler(WebLoadingState.PageStarted, LoginPluginCheckHandler(this), LoginPluginFilterHandler(this))
        webView.addLoadingStateHandler(WebLoadingState.PageStarted, LoginPluginStatusHandler(this), PageStartedUrlHandler(this))
    }

    val contentView: ViewGroup by lazy {
        findViewById(android.R.id.content)
    }
    
    private fun initWebStateListener() {
        NidLog.d(TAG, "called initWebStateListener()")
        webView.setLoadingStateListener(LoginPluginPageStartedListener(this))
    }

    internal fun parseIntentFromUrl(url: String): Intent {
        return parseIntentExtras(url)
    }

    fun resetLinkUrl(url: String?) {
        this.linkUrl = url
    }

    /**
     * Only the double-back-press exit returns this code. WebViewCloseHandler always returns
     * RESULT_OK.
     */
    fun updateResultCode(code: Int) {
        resultCode = code
    }

    fun addJavascriptInterface(jsInterface: Any) {
        webView.addJsInterface(jsInterface)
    }
    fun evaluateScript(script: String) {
        runOnUiThread { evaluateScriptOnUi(this, script) }
    }

    fun runOnWebView(action: () -> Unit) {
        // Posting to the web view queues the action on the UI thread after work already pending,
        // even when called from that thread.
        webView.post {
            runAction(action)
        }
    }

}
