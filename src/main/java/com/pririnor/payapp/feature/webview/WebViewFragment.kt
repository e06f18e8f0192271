/*
 * Every setting here is read back from the arguments bundle that one of the two companion
 * factories writes, so a missing key means the base fragment's default applies. On load, a pending
 * new-window message found by its key in WebViewActivity.pendingMessages takes priority over any
 * URL. Without one, a referer argument turns the first load into a load with a Referer header, and
 * with no referer the base class's own home load runs. Result codes from the page go first to the
 * base class, then to WebViewResultRelay. Back handling may walk the page's own history before the
 * base class decides.
 */
package com.pririnor.payapp.feature.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import dagger.hilt.android.AndroidEntryPoint

/**
 * A plain web page: the page hosted by WebViewActivity, or one shown inside another screen (terms
 * in a bottom sheet, a tab's agreement page). A fragment made with newMessageInstance serves a new
 * window a page opened: it hands its WebView to that page instead of loading a URL.
 */
@AndroidEntryPoint
class WebViewFragment : BaseWebViewFragment2() {

    /**
     * Null for a fragment made by newMessageInstance, which never writes ARG_URL, so getInitialUrl
     * then falls back to the base class.
     */
    private val landingUrl: String?
        get() = arguments?.getString(ARG_URL)

    override fun getInitialUrl(): String? = landingUrl ?: super.getInitialUrl()

    /**
     * Falls back to the base only when there are no arguments at all: Bundle.getBoolean gives
     * false for a missing key, and both factories always write this key.
     */
    override fun isDarkModeEnabled(): Boolean = arguments?.getBoolean(ARG_IS_DARK_MODE) ?: super.isDarkModeEnabled()

    override fun loadHomeUrl() {
        // Removing the entry both fetches and releases it, so the message can be delivered at most
        // once; a later call with the same key finds nothing and goes on to the URL path below.
        val message = arguments?.getString(ARG_MESSAGE_KEY)?.let { WebViewActivity.pendingMessages.remove(it) }
        if (message != null) {
            (message.obj as? WebView.WebViewTransport)?.webView = getWebView()
            message.sendToTarget()
            // Returning here keeps any URL from loading into the window the opening page is about
            // to fill.
            return
        }
        val referer = arguments?.getString(ARG_REFERER)
        if (referer != null) {
            // The referer is added as an extra header of this first load only; later navigations
            // inside the page do not get it from here.
            loadUrlWithHeaders(loadUrl, mapOf("Referer" to referer))
        } else {
            super.loadHomeUrl()
        }
    }

    /** A page shown inside another screen (a tab's agreement page) tells that screen how its auth ended. */
    override fun onResultCodeReceived(resultCode: String) {
        // The base class handles the code first, and only then is it relayed to the screen that
        // embeds this page.
        super.onResultCodeReceived(resultCode)
        WebViewResultRelay.getInstance().emitResult(resultCode)
    }

    override fun onResultWithSecret(resultCode: String, secret: String) {
        super.onResultWithSecret(resultCode, secret)
        // Only the result code is relayed; the secret goes to the base class alone.
        WebViewResultRelay.getInstance().emitResult(resultCode)
    }

    override fun handleBack(byBackKey: Boolean) {
        // With custom history back, the page's own history comes first.
        if (arguments?.getBoolean(ARG_USE_CUSTOM_HISTORY_BACK) == true && getWebView().canGoBack()) {
            getWebView().goBack()
            return
        }
        // Without custom history back, or with no page history left, the base class handles the
        // back press with the same byBackKey flag.
        super.handleBack(byBackKey)
    }

    companion object {
        private const val ARG_URL = "param_url"
        private const val ARG_MESSAGE_KEY = "param_message_key"
        private const val ARG_MENU_VISIBILITY = "param_menu_visibility"
        private const val ARG_IN_ACTIVITY = "param_in_activity"
        private const val ARG_IS_NEW_WINDOW = "param_is_new_window"
        private const val ARG_LOGOUT_WHEN_CLOSE = "param_logout_when_close"
        private const val ARG_NEW_WINDOW_CLOSE_BUTTON_DISABLED = "param_new_window_close_button_disabled"
        private const val ARG_IS_DARK_MODE = "param_is_dark_mode"
        private const val ARG_DISABLE_LOADING = "param_disable_loading"
        private const val ARG_USE_CUSTOM_HISTORY_BACK = "param_use_custom_history_back"
        private const val ARG_REFERER = "param_referer"

        /**
         * webViewOptions, when given, writes its own entries into the same bundle after the fixed
         * keys are set.
         */
        fun newInstance(
            url: String,
            menuVisibility: MenuVisibility,
            inActivity: Boolean = false,
            isNewWindow: Boolean = false,
            logoutWhenClose: Boolean = false,
            newWindowCloseButtonDisabled: Boolean = false,
            isDarkMode: Boolean = false,
            disableLoading: Boolean = false,
            useCustomHistoryBack: Boolean = false,
            webViewOptions: WebViewOptions? = null,
            referer: String? = null,
        ): WebViewFragment = WebViewFragment().apply {
            // A null referer is stored as a null value, so getString returns null and loadHomeUrl
            // skips the header.
            arguments = bundleOf(
                ARG_URL to url,
                ARG_MENU_VISIBILITY to menuVisibility,
                ARG_IN_ACTIVITY to inActivity,
                ARG_IS_NEW_WINDOW to isNewWindow,
                ARG_LOGOUT_WHEN_CLOSE to logoutWhenClose,
                ARG_NEW_WINDOW_CLOSE_BUTTON_DISABLED to newWindowCloseButtonDisabled,
                ARG_IS_DARK_MODE to isDarkMode,
                ARG_DISABLE_LOADING to disableLoading,
                ARG_USE_CUSTOM_HISTORY_BACK to useCustomHistoryBack,
                ARG_REFERER to referer,
            ).also { args -> webViewOptions?.writeToBundle(args) }
        }

        /**
         * The key must already be in WebViewActivity.pendingMessages when the fragment loads, or
         * loadHomeUrl falls through to a URL load. isNewWindow is always true here,
         * logoutWhenClose is never written and so reads false, and no webViewOptions are taken.
         */
        fun newMessageInstance(
            key: String,
            menuVisibility: MenuVisibility,
            inActivity: Boolean = false,
            newWindowCloseButtonDisabled: Boolean = false,
            isDarkMode: Boolean = false,
            disableLoading: Boolean = false,
            useCustomHistoryBack: Boolean = false,
            referer: String? = null,
        ): WebViewFragment = WebViewFragment().apply {
            arguments = bundleOf(
                ARG_MESSAGE_KEY to key,
                ARG_MENU_VISIBILITY to menuVisibility,
                ARG_IN_ACTIVITY to inActivity,
                ARG_IS_NEW_WINDOW to true,
                ARG_NEW_WINDOW_CLOSE_BUTTON_DISABLED to newWindowCloseButtonDisabled,
                ARG_IS_DARK_MODE to isDarkMode,
                ARG_DISABLE_LOADING to disableLoading,
                ARG_USE_CUSTOM_HISTORY_BACK to useCustomHistoryBack,
                ARG_REFERER to referer,
            )
        }
    }
}
