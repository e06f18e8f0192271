/*
 * Checks scanned QR content: whether a string is a full web URL by Android's WEB_URL pattern, and
 * whether a payment parse result matched any payment method.
 */
package com.pririnor.payapp.feature.lens.ui

import android.util.Patterns
import welritec.qrcode.WelriTecPaymentsQrParseResult
import welritec.qrcode.QrPaymentMethod

object QrUrlChecker {

    fun isValidUrl(rawString: String?): Boolean {
        if (rawString.isNullOrEmpty()) {
            return false
        }
        // matches() requires the whole string to fit the pattern.
        return Patterns.WEB_URL.matcher(rawString).matches()
    }

    fun isNotInvalidResult(mpmRuleFilterResult: WelriTecPaymentsQrParseResult): Boolean {
        return mpmRuleFilterResult.paymentMethod != QrPaymentMethod.NotMatched
    }
}
