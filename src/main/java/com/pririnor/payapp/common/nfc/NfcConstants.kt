/*
 * String constants for NFC payment results, plus the local broadcast action and extra key that
 * carry them.
 */
package com.pririnor.payapp.common.nfc

object NfcConstants {
    const val RESULT_SUCCESS = "SUCCESS"
    const val RESULT_FAILURE = "FAILURE"
    const val RESULT_TRANSACTION_DETECTED = "NFC_TRANSPORT_TRANSACTION_DETECTED"

    const val ACTION_NFC_PAYMENT = "com.pririnor.payapp.nfc"
    const val EXTRA_NFC_PAYMENT = "nfcPayment"
}
