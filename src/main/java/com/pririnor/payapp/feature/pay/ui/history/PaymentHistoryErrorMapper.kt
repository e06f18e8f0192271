/*
 * Maps a failure to error content: IOException and its subclasses give the network case, and
 * anything else gives the temporary case.
 */
package com.pririnor.payapp.feature.pay.ui.history

import java.io.IOException

object PaymentHistoryErrorMapper {
    fun toErrorTemplate(throwable: Throwable): PaymentHistoryErrorContent {
        return if (throwable is IOException) {
            PaymentHistoryErrorContent.NetworkUnavailableError
        } else {
            PaymentHistoryErrorContent.TemporaryError
        }
    }
}
