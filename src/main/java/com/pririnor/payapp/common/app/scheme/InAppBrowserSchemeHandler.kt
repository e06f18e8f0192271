/*
 * Turns an inappbrowser link into a browser navigation spec. parseFeature reads the url query
 * parameter, checks both its raw value and its URL-decoded form against the web URL pattern and
 * the isHttpUrl check, picks one form, and passes it to createFeature. The origin flag then
 * chooses between a standalone browser spec and an in-app browser spec that also carries
 * paymentMenu.
 */
package com.pririnor.payapp.common.app.scheme

import android.net.Uri
import androidx.core.net.toUri
import androidx.core.util.PatternsCompat
import app.nav.spec.FeatureNavSpecInAppBrowser
import app.nav.spec.StandaloneBrowserNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.core.extension.isHttpUrl
import com.pririnor.welritec.core.extension.urlDecode
import kotlin.text.Regex

/**
 * inappbrowser 링크의 url, paymentMenu 파라미터로 브라우저 화면을 만든다.
 */
class InAppBrowserSchemeHandler : ParsableScheme {
    companion object {
        private fun createUrlRegex(): Regex {
            return PatternsCompat.WEB_URL.pattern().toRegex()
        }

        const val URL_PARAM = "url"
        const val PAYMENT_MENU_PARAM = "paymentMenu"
    }

    /**
     * Built on the first isSupportedUrl call, then reused for the life of this handler instance.
     */
    private val urlRegexHolder = lazy { createUrlRegex() }

    private val urlRegex get() = urlRegexHolder.value

    override fun getFeatureName(): String {
        return "inappbrowser"
    }

    override fun parseFeature(uri: Uri, isSameOrigin: Boolean): FeatureNavBuilder? {
        // A missing paymentMenu becomes an empty string, but a missing url makes the whole link
        // yield null.
        val paymentMenu = uri.getQueryParameter(PAYMENT_MENU_PARAM) ?: ""
        val queriedUri = uri.getQueryParameter(URL_PARAM) ?: return null
        val decodedUri = queriedUri.urlDecode()
        val url1 = queriedUri.toUri()
        val url2 = decodedUri.toUri()
        val isValidUrl1 = isSupportedUrl(url1.toString())
        val isValidUrl2 = isSupportedUrl(url2.toString())

        return when {
            isValidUrl1 && isValidUrl2 -> {
                if (url1.queryParameterNames.size != url2.queryParameterNames.size) {
                    createFeature(isSameOrigin, queriedUri, paymentMenu)
                } else {
                    createFeature(isSameOrigin, decodedUri, paymentMenu)
                }
            }
            isValidUrl1 -> createFeature(isSameOrigin, queriedUri, paymentMenu)
            isValidUrl2 -> createFeature(isSameOrigin, decodedUri, paymentMenu)
            else -> {
                // If neither form passes, this throws instead of returning null, so callers must
                // expect the exception.
                throw IllegalArgumentException("Url parameter must start with http or https")
            }
        }
    }

    fun createFeature(isSameOrigin: Boolean, queriedUri: String, paymentMenu: String): FeatureNavBuilder {
        // For same-origin links paymentMenu is dropped, because StandaloneBrowserNavSpec takes
        // only the URL.
        return if (isSameOrigin) {
            StandaloneBrowserNavSpec(queriedUri)
        } else {
            FeatureNavSpecInAppBrowser(queriedUri, paymentMenu)
        }
    }

    private fun isSupportedUrl(queriedUri: String): Boolean {
        // matches needs the whole string to fit the pattern, and the isHttpUrl check must also
        // pass.
        return queriedUri.matches(urlRegex) && queriedUri.isHttpUrl
    }

    override fun getHostUrls(): List<String> {
        return super.getHostUrls()
    }

    override fun toFeature(uri: Uri): FeatureNavBuilder? {
        return super.toFeature(uri)
    }
}
