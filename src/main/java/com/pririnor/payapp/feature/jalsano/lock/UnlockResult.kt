/*
 * Outcome of an unlock attempt: success, failure with a result code, or cancellation.
 */
package com.pririnor.payapp.feature.jalsano.lock

sealed class UnlockResult {

    object UnlockSuccess : UnlockResult()

    data class UnlockFailed(
        val resultCode: String,
    ) : UnlockResult()

    object UnlockCancelled : UnlockResult()
}
