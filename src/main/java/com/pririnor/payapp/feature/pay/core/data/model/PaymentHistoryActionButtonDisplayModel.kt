/*
 * Serializable button display holding a background color string and a list of label models, all
 * empty by default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionButtonDisplayModel(
    val bgColor: String = "",
    val label: List<PaymentHistoryActionButtonDisplayLabelModel> = emptyList()
)
