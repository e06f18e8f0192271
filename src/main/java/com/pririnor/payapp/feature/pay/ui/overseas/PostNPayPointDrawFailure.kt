/*
 * A point-draw failure callback that discards the message and does nothing.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

internal object PostNPayPointDrawFailure : (String) -> Unit {
    override fun invoke(message: String) {
        // no-op
    }
}
