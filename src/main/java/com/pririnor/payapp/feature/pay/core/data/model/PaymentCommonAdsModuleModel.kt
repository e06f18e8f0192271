/*
 * Holds one ads module's fields for kotlinx.serialization; every property has a default, so absent
 * keys decode as empty strings or a null action button.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentCommonAdsModuleModel(
    val moduleId: String = "",
    val moduleType: String = "",
    val adType: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val endUrl: String = "",
    val actionButton: PaymentHistoryActionButtonModel? = null,
)
