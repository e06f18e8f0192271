/*
 * Decides which WebView URL loads are handled in the app for UnionPay instead of by the page.
 * interceptUrl checks the authorization URL first, then the pay URLs, and returns true when one of
 * them takes the URL. For an authorization URL it reads the redirectUrl parameter, asks the view
 * model for an auth code in a coroutine, stores the payment id, and loads that redirect URL with
 * respCode and userAuthCode appended. If that fails, it records a failure status and an error
 * order form instead. For a pay URL it passes the raw encoded query and the view model's current
 * payment id to reserveUnionPay.
 */
package com.pririnor.welritec.payments.mpm.unionpay

import android.net.Uri
import androidx.fragment.app.Fragment
import app.browser.BrowserView
import logging.Logger
import app.mpm.alipay.MpmOrderForm
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel

/**
 * Custom interceptor for UnionPay WebView handling similar to a custom WebViewClient.
 * Handles shouldOverrideUrlLoading functionality for UnionPay URLs.
 */
class UnionPayWebViewInterceptor(
    private val currentFragment: Fragment,
    private val viewModel: MpmPaymentViewModel,
    private val welriTecWebView: BrowserView,
    private val qrCodeValue: String
) {

    /**
     * Handles shouldOverrideUrlLoading logic for UnionPay URLs.
     */
    fun interceptUrl(url: String): Boolean {
        Logger.root.d("[MPM] UnionPayWebViewInterceptor overrideUrl $url")

        // The two checks cannot both match, because the authorization and pay prefix paths do not
        // start with each other; the first match that returns true wins.
        when {
            intercept95516Url(url) -> return true
            interceptPayUrl(url) -> return true
        }

        return false
    }

    // UnionPay Authorization -----------------------------------------------------------------------

    /**
     * Handle 95516 callback URL by performing async work and then redirecting to the partner callback.
     */
    private fun intercept95516Url(url: String): Boolean {
        // A null here (not the authorization URL, or no redirectUrl parameter) returns false, so
        // the WebView loads the URL normally.
        extractRedirectUrl(url)?.let { acquirerBackUrl ->
            Logger.root.d("[MPM] UnionPayWebViewInterceptor: interceptAcquirerBackUrl $acquirerBackUrl")

            currentFragment.launchWhenResumed {
                runCatching { viewModel.issueUnionPayAuthCode(qrCodeValue).await() }
                    .onSuccess { authResult ->
                        Logger.root.d("[MPM] UnionPayWebViewInterceptor issueUnionPayAuthCode onSuccess $authResult")
                        // The payment id is emitted before the callback URL is loaded, and
                        // reserveUnionPay later reads getPaymentId().
                        viewModel.emitPaymentId(authResult.paymentId)

                        // Example: a back URL with query x=1 and auth code abc becomes the same
                        // URL with query x=1&respCode=00&userAuthCode=abc; the appended values are
                        // URL-encoded.
                        val callbackUrl = redirectWithAuthCode(acquirerBackUrl, authResult.authCode)
                        welriTecWebView.loadUrl(callbackUrl)
                    }
                    .onFailure { e ->
                        Logger.root.d("[MPM] UnionPayWebViewInterceptor issueUnionPayAuthCode onFailure $e")
                        viewModel.setPaymentStatus(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                        val mpmOrderForm = MpmOrderForm.fromError(
                            url,
                            e,
                            MpmPartnerType.UNIONPAY
                        )
                        viewModel.setMpmOrderForm(mpmOrderForm)
                    }
            }
            // Returns true right away, before the coroutine ends, so the WebView drops this URL
            // and the later loadUrl drives navigation.
            return true
        } ?: return false
    }

    private fun extractRedirectUrl(url: String): String? {
        return if (matchesUrlPrefix(url, UnionPayConstants.AUTH_URL)) {
            // getQueryParameter returns the decoded value, so an encoded redirect URL comes back
            // as a plain URL.
            Uri.parse(url).getQueryParameter(UnionPayConstants.REDIRECT_URL_KEY)
        } else null
    }

    private fun redirectWithAuthCode(acquirerBackUrl: String, authCode: String): String {
        // Append the success response code and the authorization code to the acquirer back URL
        return Uri.parse(acquirerBackUrl)
            .buildUpon()
            .appendQueryParameter(UnionPayConstants.RESP_CODE_KEY, UnionPayConstants.RESP_CODE_SUCCESS)
            .appendQueryParameter(UnionPayConstants.AUTH_CODE_KEY, authCode)
            .build().toString()
    }

    // UnionPay Payment Order -----------------------------------------------------------------------

    /**
     * Intercept UnionPay payment order url
     */
    private fun interceptPayUrl(url: String): Boolean {
        val paymentOrderQuery = extractPaymentOrderQuery(url)
        return if (paymentOrderQuery != null) {
            Logger.root.d("[MPM] UnionPayWebViewInterceptor: interceptPaymentOrderMessage $paymentOrderQuery")

            viewModel.reserveUnionPay(viewModel.getPaymentId().value, paymentOrderQuery)
            true
        } else false
    }

    private fun extractPaymentOrderQuery(url: String): String? {
        for (prefix in UnionPayConstants.getPayUrlPrefixes()) {
            if (matchesUrlPrefix(url, prefix)) {
                // A matching URL with no query yields null and returns at once, so no other prefix
                // is tried and the URL is not taken; the query keeps its percent-encoding.
                return Uri.parse(url).encodedQuery
            }
        }
        return null
    }

    private fun matchesUrlPrefix(url: String, prefix: String): Boolean {
        val uri = Uri.parse(url)
        val prefixUri = Uri.parse(prefix)
        // Port is compared as parsed, so an explicit :443 (443) does not match a prefix without a
        // port (-1). The path test is a plain string prefix, so any path that starts with the
        // prefix path also matches.
        return uri.scheme.equals(prefixUri.scheme, ignoreCase = true) &&
            uri.host.equals(prefixUri.host, ignoreCase = true) &&
            uri.port == prefixUri.port &&
            (uri.path ?: "").startsWith(prefixUri.path ?: "")
    }
}
