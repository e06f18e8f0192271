/*
 * Serializable type and message pair; absent keys decode to empty strings.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionDisplayInfo(
    val type: String = "",
    val message: String = "",
)
