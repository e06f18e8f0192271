package com.navercorp.nid.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.navercorp.nid.login.api.LoginType
import android.os.Bundle
import android.app.Dialog
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.login.legacy.LegacyLoginBroadcaster
import app.ui.login.LoginWebBinding
import androidx.annotation.Keep
import app.obrara.ObraRaClassifier
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.webkit.NidWebView
import webbrowser.viewmodel.WebBrowserViewModel

/**
 * The SDK's browser for account pages (join, find ID or password, privacy pages). It shares the
 * login cookies of the app. A login-auth page that ends with a login closes the browser with
 * RESULT_OK. Page script reaches the SDK through the nidapi interface (WebBrowserApiJsListener);
 * a join that hands back a login token logs in with it and closes the browser.
 */
@Keep
open class NidWebBrowserActivity : NidActivityBase() {
    protected lateinit var webView: NidWebView
    /** The browser's views: the NID web view, its navigation bar and progress bar. */
    lateinit var binding: LoginWebBinding
    internal val viewModel by viewModels<WebBrowserViewModel>()
    /** Sends the login start and finish broadcasts of the older SDK for this screen. */
    val legacyLoginBroadcaster: LegacyLoginBroadcaster by lazy { LegacyLoginBroadcaster(this) }
    /** Shown while a login token from the page is being exchanged. */
    val loadingDialog: Dialog by lazy {
        AlertDialog.Builder(this).setView(ProgressBar(this)).create()
    }
    val dorvoTecParameters = Parameters()
    val loginHandler = LoginHandler()
    private var loginAuth = false
    /** Reads the account pages' URLs for the URL handlers. */
    val loginPlugin by lazy { ObraRaClassifier(this) }
    /** Set by the URL handlers once a page reports the login as done. */
    var isLoginFinished = false

    /** Whether this browser was opened for a login-auth page. */
    fun isLoginAuth(): Boolean = loginAuth

    fun onSetLoginAuth(isLoginAuth: Boolean) {
        loginAuth = isLoginAuth
    }

    /** Whether the browser shows an identity provider's join pages; closing it then ends the join. */
    val isIdpJoinFlow: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_IDP_JOIN_FLOW, false)

    /** Shows progress while a logout a page started runs, then reloads the page. */
    val logoutCallback = object : LogoutEventCallback {
        override fun onLogoutStart() {
            showProgress(R.string.logout_progress, null)
        }

        override fun onLogoutResult(success: Boolean) {
            hideProgress()
            webView.reload()
        }
    }

    /** The extras of an intent: URL as an intent. */
    fun parseIntentFromUrl(url: String): Intent = XwhaleWebViewActivity.parseIntentExtras(url)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginAuth = intent.getBooleanExtra(EXTRA_IS_LOGIN_AUTH, false)
        binding = LoginWebBinding.inflate(layoutInflater)
        webView = binding.webView
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The login cookies the page set are already in the shared store.
                if (loginAuth && DorvoTecManager.isLoggedIn()) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
        webView.addJsInterface(WebBrowserApiJsListener(this))
        binding.navigationView.navigationListener = WebBrowserNavigationListener(webView, this)
        viewModel.isLoginCompleted.observe(this, Observer(LoginCompletedObserver(this)))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    /** What the browser was opened with: whether its opener waits for a result. */
    inner class Parameters {
        fun shouldReturnResult(): Boolean = callingActivity != null
    }

    /**
     * Logs in with a login token a page handed over, showing the loading dialog meanwhile. Page
     * script calls in on its own thread, so the work is moved to the screen's thread.
     */
    inner class LoginHandler {
        fun loginWithToken(loginToken: String) {
            runOnUiThread {
                loadingDialog.show()
                viewModel.handleLoginToken(loginToken)
            }
        }
    }

    @Keep
    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_IS_LOGIN_AUTH = "is_login_auth"
        const val EXTRA_IS_IDP_JOIN_FLOW = "is_idp_join_flow"

        fun getIntent(context: Context, url: String?, isLoginAuth: Boolean): Intent =
            Intent(context, NidWebBrowserActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_IS_LOGIN_AUTH, isLoginAuth)
            }

        /** The simple-login modal's account page. */
        fun createIntentWithAceClient(context: Context, url: String?, isLoginAuth: Boolean): Intent =
            getIntent(context, url, isLoginAuth)

        /** The page a simple login's answer asks to show, as a login step of that id. */
        fun createIntent(
            context: Context,
            url: String?,
            isModalBrowser: Boolean,
            isFullSizeBrowser: Boolean,
            flowCookie: String?,
            loginType: LoginType?,
        ): Intent = getIntent(context, url, true)
    }
}
