/*
 * Serializable confirmation payload: title, message and option list, each defaulting to empty, so
 * keys missing on decode yield empty values.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionButtonConfirmModel(
    val title: String = "",
    val message: String = "",
    val options: List<PaymentHistoryActionButtonConfirmOptionModel> = emptyList(),
)
