/*
 * Models the outcomes a scan can report: a cancel, a success carrying a result JSON, a failure
 * with an integer reason and optional cause, or a confirm step carrying the read card number,
 * expiry date and optional preview image.
 */
package com.pririnor.welritec.recognize.creditcard

import android.graphics.Bitmap

sealed interface ScanResult {
    object ScanCancel : ScanResult
    data class ScanSuccess(val resultJson: String) : ScanResult
    data class ScanFail(
        val reason: Int,
        val throwable: Throwable? = null
    ) : ScanResult {
        companion object {
            /** Unknown reason for failing Scan. */
            const val REASON_UNKNOWN = 0

            const val REASON_CANCELED = 1

            const val REASON_PERMISSION_DENIED = 2
        }
    }

    data class ScanConfirm(
        val cardNumber: String,
        val expiryDate: String,
        val preview: Bitmap?
    ) : ScanResult
}
