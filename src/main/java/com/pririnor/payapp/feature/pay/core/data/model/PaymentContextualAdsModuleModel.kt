/*
 * Serializable data for one contextual ad module, combining text, image and link fields with an
 * optional action button and ticker display.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when fields are absent: strings become empty, nested models null.
 */
@Serializable
data class PaymentContextualAdsModuleModel(
    val moduleId: String = "",
    val moduleType: String = "",
    val adType: String = "",
    val targetId: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val endUrl: String = "",
    val actionButton: PaymentHistoryActionButtonModel? = null,
    val tickerDisplay: PaymentHistoryActionButtonDisplayModel? = null,
    val tickerTraceCode: String = "",
)
