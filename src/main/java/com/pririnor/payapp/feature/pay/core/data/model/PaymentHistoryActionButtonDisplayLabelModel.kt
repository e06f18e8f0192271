/*
 * Serializable button label holding a prefix icon URL and text; each is empty when absent from the
 * input.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionButtonDisplayLabelModel(
    val prefixIconUrl: String = "",
    val text: String = ""
)
