/*
 * Serializable confirmation option of five strings, including label and colours; any key missing
 * on decode becomes an empty string.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionButtonConfirmOptionModel(
    val type: String = "",
    val label: String = "",
    val textColor: String = "",
    val bgColor: String = "",
    val traceCode: String = "",
)
