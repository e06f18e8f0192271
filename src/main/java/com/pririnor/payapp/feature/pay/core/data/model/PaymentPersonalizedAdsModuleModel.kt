/*
 * Holds one ad module's text, image, link and optional action button as a kotlinx-serializable
 * value; every property has a default, so missing JSON keys decode to empty strings or null.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentPersonalizedAdsModuleModel(
    val moduleId: String = "",
    val moduleType: String = "",
    val adType: String = "",
    val imageUrl: String = "",
    val label: String = "",
    val title: String = "",
    val description: String = "",
    val endUrl: String = "",
    val actionButton: PaymentHistoryActionButtonModel? = null,
    val traceCode: String = ""
)
