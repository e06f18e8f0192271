/*
 * Shows a deduction web page in a WebView, opened through start(), which puts the URL into an
 * intent extra. onCreateActivity applies the font style and inflates the layout. It then finishes
 * at once if SecurityChecker.check() fails or the URL is not http(s) on a host ending in
 * .zalbenix.co.kr; only when both pass does it set up the WebView and load the URL. JavaScript
 * alerts become a non-cancelable dialog whose button closes the page. A nested WebViewClient
 * toggles the loading overlay and finishes on one close URL. The binding stays null until
 * onCreateActivity runs, and the lifecycle callbacks skip the WebView while it is null.
 */
package com.pririnor.welritec.payments.transport.ui.deduction

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.design.WelriTecThemeProvider
import app.ui.binding3.TransportWebContentBinding as WebContentBinding
import layout.applyEdgeToEdgePadding
import logging.Logger
import pelnovex.PelnoVex
import res.R
import com.naver.android.techfinlib.SecurityChecker
import browser.WebViewConfigurer

class TransportDeductionActivity : CustomFontActivity() {
    /**
     * Null until onCreateActivity inflates the layout; getBinding and the accessors built on it
     * throw if used before then.
     */
    private var binding: WebContentBinding? = null
    private fun getBinding(): WebContentBinding = binding!!

    private inline val binder get() = getBinding()
    private inline val binderLayout get() = getBinding().root

    private val closeButton get() = binder.includedHeader.closeButton

    private fun initWebView() = with(binder.webView) {
        WebViewConfigurer.configure(this)
        val settings = settings
        // The config suffix is appended to the WebView's default agent rather than replacing it,
        // so a second call of initWebView would append it again.
        val originalUserAgent = settings.userAgentString
        settings.userAgentString =
            originalUserAgent + PelnoVex.getCoreContext().config.userAgentSuffix
        webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                val activity = this@TransportDeductionActivity
                // A null or blank message, or any exception while building the dialog, lands in
                // onFailure, which cancels the pending result and falls back to WebChromeClient's
                // default handling.
                runCatching {
                    requireNotNull(message) { "message is null." }
                    require(message.isNotBlank()) { "message is blank." }
                    WelriTecAlertDialog(activity)
                        .setTitle(getString(R.string.deduction_alert_title))
                        .setMessage(msg = message)
                        .setCancelable(cancelable = false)
                        .setPositiveButton(positiveId = R.string.deduction_alert_confirm) { _, _ ->
                            result?.confirm()
                            // Confirming the result releases the page's waiting script before the
                            // WebView is destroyed and the activity closed.
                            view.destroy()
                            activity.finish()
                        }
                        .show()
                }.onSuccess {
                    // Returning true tells the WebView the alert is handled here, so the JsResult
                    // stays pending until the dialog button is tapped.
                    return true
                }.onFailure {
                    Logger.log("onJsAlert onFailure: $url")
                    result?.cancel()
                    return super.onJsAlert(view, url, message, result)
                }

                return false
            }
        }
        webViewClient = DeductionWebViewClient(binder, this@TransportDeductionActivity)
    }

    /**
     * Accepts only http or https with a host ending in ".zalbenix.co.kr"; the leading dot means
     * bare "zalbenix.co.kr" fails. A URL without a host also fails.
     */
    private fun isZalbenixUrl(url: String): Boolean =
        with(Uri.parse(url)) {
            (scheme == "http" || scheme == "https") && host?.endsWith(ZALBENIX_HOST_SUFFIX) == true
        }

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        // Applied before inflation so the inflated views pick up the font style; force=true lets
        // it override values already in the theme.
        with(theme) { applyStyle(WelriTecThemeProvider.fontStyle, true) }

        binding = WebContentBinding.inflate(layoutInflater)
        setContentView(binderLayout)
        window.applyEdgeToEdgePadding(rootView = binderLayout)

        if (!SecurityChecker.check()) {
            finish()
            return
        }

        // A missing extra becomes an empty string, which parses with no scheme and therefore fails
        // isZalbenixUrl below.
        val url = intent.getStringExtra(EXTRA_DEDUCTION_URL).orEmpty()

        if (!isZalbenixUrl(url = url)) {
            finish()
            return
        }

        // Must run before loading so the user agent, alert handler and client are all in place for
        // the first request.
        initWebView()

        loadDeductionUrl(url = url)
    }

    /**
     * Relies on initWebView having run; it also wires the header close button to finish the
     * activity.
     */
    fun loadDeductionUrl(url: String) {
        binder.webView.loadUrl(url)
        closeButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        binding?.run {
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, mirroring
        // the lifecycle order.
        binding?.run { webView.onPause() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.run { webView.onResume() }
    }

    private class DeductionWebViewClient(
        private val binding: WebContentBinding,
        private val activity: TransportDeductionActivity,
    ) : WebViewClient() {
        // The loading view stays shown until a Zalbenix page is displayed.
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.webLoadingView.visibility = if (url == null || !activity.isZalbenixUrl(url = url)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Only this exact string is intercepted; every other URL returns false and the WebView
            // loads it itself.
            if (url == "exampleapp://closewindow") {
                activity.finish()
                return true
            }

            return false
        }

        /**
         * Pages that are not on a Zalbenix host keep the loading view over them.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Uses the same rule as onPageFinished, so the overlay appears as soon as navigation
            // to another host starts.
            binding.webLoadingView.visibility = if (url == null || !activity.isZalbenixUrl(url = url)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        private const val EXTRA_DEDUCTION_URL = "param_deduction_url"
        private const val ZALBENIX_HOST_SUFFIX = ".zalbenix.co.kr"

        /**
         * A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which createIntent does not
         * set.
         */
        fun start(context: Context, url: String) {
            context.startActivity(createIntent(context = context, deductionUrl = url))
        }

        private fun createIntent(context: Context, deductionUrl: String): Intent {
            return Intent(context, TransportDeductionActivity::class.java).apply {
                putExtra(EXTRA_DEDUCTION_URL, deductionUrl)
            }
        }
    }
}
