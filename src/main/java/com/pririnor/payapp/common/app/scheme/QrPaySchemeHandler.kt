/*
 * Builds a QR pay navigation spec from the vendor, exTxId and returnUrl query parameters; if any
 * one is missing the link yields null. getHostUrls and toFeature keep the ParsableScheme defaults.
 */
package com.pririnor.payapp.common.app.scheme

import android.net.Uri
import app.nav.spec.FeatureNavSpecQrPay
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import java.net.URLDecoder

/**
 * For QrPay links
 *
 * params: vendor, exTxId, returnUrl(URL encoded)
 */
class QrPaySchemeHandler : ParsableScheme {
    companion object {
        const val VENDOR_PARAM = "vendor"
        const val EX_TX_ID_PARAM = "exTxId"
        const val RETURN_URL_PARAM = "returnUrl"
    }

    override fun getFeatureName(): String {
        return "qrpay"
    }

    override fun parseFeature(uri: Uri, isSameOrigin: Boolean): FeatureNavBuilder? {
        val provider = uri.getQueryParameter(VENDOR_PARAM) ?: return null
        val exTxId = uri.getQueryParameter(EX_TX_ID_PARAM) ?: return null
        val returnUrl = uri.getQueryParameter(RETURN_URL_PARAM) ?: return null

        val returnUrlDecoded = URLDecoder.decode(returnUrl, "utf-8")
        return FeatureNavSpecQrPay(
            vendor = provider,
            exTxId = exTxId,
            returnUrl = returnUrlDecoded
        )
    }

    override fun getHostUrls(): List<String> {
        return super.getHostUrls()
    }

    override fun toFeature(uri: Uri): FeatureNavBuilder? {
        return super.toFeature(uri)
    }
}
