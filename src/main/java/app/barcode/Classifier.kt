/*
 * Contract mapping a scanned string to a QrPaymentMethod, or NotMatched.
 */
package app.barcode

import welritec.qrcode.QrPaymentMethod

interface Classifier {
    fun classify(str: String): QrPaymentMethod
}
