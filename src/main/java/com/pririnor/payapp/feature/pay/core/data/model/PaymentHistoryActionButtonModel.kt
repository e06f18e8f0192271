/*
 * Serializable payment-history action button, nesting a display model and an optional confirm
 * model.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding skip absent keys; confirm stays null then.
 */
@Serializable
data class PaymentHistoryActionButtonModel(
    val display: PaymentHistoryActionButtonDisplayModel = PaymentHistoryActionButtonDisplayModel(),
    val confirm: PaymentHistoryActionButtonConfirmModel? = null,
    val actionType: String = "",
    val actionUrl: String = "",
    val actionPayload: String = "",
    val traceCode: String = "",
)
