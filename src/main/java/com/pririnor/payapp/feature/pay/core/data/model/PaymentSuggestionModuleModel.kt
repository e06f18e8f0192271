/*
 * Serializable payment suggestion module; the defaults let decoding fill absent keys with empty
 * strings and a null action button.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSuggestionModuleModel(
    val moduleId: String = "",
    val moduleType: String = "",
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val endUrl: String = "",
    val actionButton: PaymentHistoryActionButtonModel? = null,
    val traceCode: String = "",
)
