/*
 * Hosts a checkout page in a WebView. The activity receives a charge URL and a request body
 * through intent extras, and runs only if the security check passes and the URL belongs to one of
 * two allowed host families. It then POSTs the body to that URL. The WebView client sends any
 * navigation carrying either app scheme to the view model's confirmNPayCharge, and the
 * close-window URL simply finishes. The view model's confirm-result flow is collected, and the
 * first non-Empty result is returned as RESULT_OK before the activity finishes.
 */
package com.pririnor.welritec.payments.transport.ui.charge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.naver.android.techfinlib.SecurityChecker
import browser.WebViewConfigurer
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import app.ui.binding3.TransportWebContentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import layout.applyEdgeToEdgePadding
import logging.Logger
import pelnovex.PelnoVex
import payments.transport.res.R2
import app.welritec.res.TransportSdk
import java.nio.charset.Charset
import payments.transport.res.R

class TransportChargeConfirmActivity : CustomFontActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: TransportChargeViewModel by viewModels { viewModelFactory }

    private var _binding: TransportWebContentBinding? = null

    /**
     * Throws if read before onCreateActivity inflates the layout; every WebView callback reaches
     * its views through it.
     */
    private val binding: TransportWebContentBinding
        get() = _binding!!

    /**
     * finish() only schedules the close and does not return, which is why onCreateActivity checks
     * isFinishing right after. A missing extra gives an empty URL with no scheme, which fails both
     * checks.
     */
    private fun validateUrl(url: String) {
        if (!isPayHostUrl(url) && !isZalbenixUrl(url)) {
            finish()
        }
    }

    private fun postChargeData(url: String, data: String) {
        // The charge data is sent as the raw POST body in UTF-8, so the first load is a POST to
        // the charge URL.
        binding.webView.postUrl(url, data.toByteArray(Charset.forName("UTF-8")))
        // This button only finishes and sets no result, so the caller gets the default
        // RESULT_CANCELED.
        binding.includedHeader.closeButton.setOnClickListener {
            finish()
        }
    }

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        // Injection must come before anything reads viewModel, because the lateinit factory is
        // used to build it.
        TransportSdk.requireContext().getComponent().injectChargeConfirmActivity(this)
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)
        _binding = TransportWebContentBinding.inflate(layoutInflater).apply {
            setContentView(root)
            window.applyEdgeToEdgePadding(root)
        }

        // On failure the activity closes before it reads any extras or loads a page.
        if (SecurityChecker.check().not()) {
            finish()
            return
        }

        val chargeUrl = intent.getStringExtra(EXTRA_CHARGE_URL).orEmpty()
        val chargeData = intent.getStringExtra(EXTRA_CHARGE_DATA).orEmpty()

        validateUrl(chargeUrl)
        // Stops here when the URL was rejected, so no collector starts and nothing is posted.
        if (isFinishing) {
            return
        }

        // Empty values are skipped so they do not close the screen; any other value ends the
        // activity through ResultCollector.
        repeatWhenCreated {
            viewModel.confirmResultFlow
                .filter { it != EzlChargeConfirmResult.Empty }
                .collect(ResultCollector(this@TransportChargeConfirmActivity))
        }

        // The settings and clients are applied before the POST, so the very first load already
        // runs through them.
        initWebViewSettings()
        postChargeData(chargeUrl, chargeData)
    }

    /**
     * For each result it builds an Intent carrying the result as an extra, hands it back with
     * RESULT_OK and finishes the activity.
     */
    private inner class ResultCollector(private val activity: TransportChargeConfirmActivity) :
        FlowCollector<EzlChargeConfirmResult> {
        override suspend fun emit(value: EzlChargeConfirmResult) {
            handleResult(value)
        }

        private fun handleResult(result: EzlChargeConfirmResult) {
            Intent(activity, TransportChargeConfirmActivity::class.java).apply {
                putExtra(EXTRA_CHARGE_RESULT, result)
            }.also {
                activity.setResult(Activity.RESULT_OK, it)
            }
            activity.finish()
        }
    }

    private fun initWebViewSettings() = binding.webView.apply {
        WebViewConfigurer.configure(this)
        settings.apply {
            // Appends the core config's suffix to whatever user agent the configurer left in
            // place.
            userAgentString =
                userAgentString + PelnoVex.getCoreContext().config.userAgentSuffix
        }
        webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                Logger.info("onJsAlert: $url")
                // A null or blank message throws inside runCatching. onFailure then cancels the JS
                // alert, and getOrElse falls back to the default WebChromeClient handling.
                return runCatching {
                    val nonnullMessage = message ?: throw IllegalArgumentException("message is null.")
                    if (nonnullMessage.isBlank()) {
                        throw IllegalArgumentException("message is blank.")
                    }

                    // The dialog cannot be cancelled, so the page's alert stays pending until the
                    // confirm button calls result.confirm().
                    WelriTecAlertDialog(context = this@TransportChargeConfirmActivity)
                        .setTitle(getString(R.string.alert_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.alert_confirm,
                        ) { _, _ -> result?.confirm() }
                        .show()

                    true
                }.onFailure {
                    Logger.info("onJsAlert onFailure: $url")
                    result?.cancel()
                }.getOrElse { super.onJsAlert(view, url, message, result) }
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger.debug("onPageFinished $url")
                // The loading overlay shows for any URL outside the pay host, including a null
                // URL, and hides on it. For example, checkout.example hides it while
                // pay.zalbenix.co.kr shows it.
                binding.webLoadingView.visibility =
                    if (url?.let(::isPayHostUrl) != true) View.VISIBLE else View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.debug("onPageStarted $url")
                binding.webLoadingView.visibility =
                    if (url?.let(::isPayHostUrl) != true) View.VISIBLE else View.GONE
            }

            // App-scheme URLs are consumed after the view model is notified. The close URL
            // finishes without a result. Returning false lets the WebView load anything else.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.info("shouldOverrideUrlLoading: $url")
                binding.webLoadingView.visibility =
                    if (url?.let(::isPayHostUrl) != true) View.VISIBLE else View.GONE
                if (url?.let(::handleAppScheme) == true) {
                    return true
                } else if (url == "hostapp://closewindow") {
                    finish()
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                Logger.info("shouldOverrideUrlLoading: request ${request?.url}")
                binding.webLoadingView.visibility =
                    if (this@apply.url?.let(::isPayHostUrl) != true) View.VISIBLE else View.GONE
                // A null or empty request URL yields false, so the WebView loads as usual. The
                // returns inside the let exit the whole method.
                return request?.url?.toString()?.takeIf { it.isNotEmpty() }?.let { requestUrl ->
                    if (handleAppScheme(requestUrl)) {
                        return true
                    } else if (requestUrl == "hostapp://closewindow") {
                        finish()
                        return true
                    }
                    return false
                } ?: false
            }
        }
    }

    /**
     * Matches either scheme string anywhere in the URL, not only as a prefix, and passes the full
     * URL to confirmNPayCharge. Null or non-matching URLs give false.
     */
    private fun handleAppScheme(url: String?): Boolean {
        return url?.takeIf { urlString ->
            urlString.contains(APP_SCHEME) || urlString.contains(AUTO_APP_SCHEME)
        }?.let {
            viewModel.confirmNPayCharge(it)
            true
        } ?: false
    }

    private fun isZalbenixUrl(url: String): Boolean {
        val parsedUri = Uri.parse(url)
        val scheme = parsedUri.scheme
        val host = parsedUri.host
        // ZALBENIX_HOST starts with a dot, so only subdomains match: "pay.zalbenix.co.kr" passes,
        // while "zalbenix.co.kr" and "xcashbee.co.kr" do not.
        return (scheme == "http" || scheme == "https") && host?.endsWith(ZALBENIX_HOST) == true
    }

    private fun isPayHostUrl(url: String): Boolean {
        val parsedUri = Uri.parse(url)
        val scheme = parsedUri.scheme
        val host = parsedUri.host
        // Accepts the host itself or any subdomain. For example, a.checkout.example passes, but
        // mycheckout.example fails because the leading dot is required.
        return (scheme == "http" || scheme == "https") &&
            host != null && (host == PAY_HOST || host.endsWith(".$PAY_HOST"))
    }

    companion object {
        const val EXTRA_CHARGE_URL = "param_charge_url"
        const val EXTRA_CHARGE_DATA = "param_charge_data"
        const val EXTRA_CHARGE_RESULT = "param_charge_result"

        const val APP_SCHEME = "nvrpaysttrst://"
        const val AUTO_APP_SCHEME = "nvrpayautosttregrst://"
        const val PAY_HOST = "checkout.example"
        const val ZALBENIX_HOST = ".zalbenix.co.kr"

        /**
         * The URL and body are read back in onCreateActivity. Use createIntent with a result
         * launcher to receive the RESULT_OK result; start launches without asking for one.
         */
        fun createIntent(
            context: Context,
            chargeUrl: String,
            chargeParams: String,
        ): Intent = Intent(context, TransportChargeConfirmActivity::class.java).apply {
            putExtra(EXTRA_CHARGE_URL, chargeUrl)
            putExtra(EXTRA_CHARGE_DATA, chargeParams)
        }

        fun start(
            context: Context,
            chargeUrl: String,
            chargeParams: String,
        ) {
            context.startActivity(createIntent(context, chargeUrl, chargeParams))
        }
    }
}
