/*
 * Serializable wrapper for action display info, which falls back to a default-constructed
 * PaymentHistoryActionDisplayInfo when the input omits it.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionExtras(
    val displayInfo: PaymentHistoryActionDisplayInfo = PaymentHistoryActionDisplayInfo()
) {
    companion object
}
