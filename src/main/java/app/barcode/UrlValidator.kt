/*
 * Classifies a string as one payment method when it matches a checkout bridge URL with a non-empty
 * reserveId query, otherwise NotMatched.
 */
package app.barcode

import welritec.qrcode.QrPaymentMethod

class UrlValidator : Classifier {
    private val urlPattern =
        "^https?://(test-|beta2-)?app\\.checkout\\.example/bridge/mpm\\?reserveId=.+$".toRegex()

    override fun classify(str: String): QrPaymentMethod {
        return if (str.matches(urlPattern)) {
            QrPaymentMethod.NaverPay
        } else {
            QrPaymentMethod.NotMatched
        }
    }
}
