/*
 * Serializable data class holding one module's string fields and its list of item models.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of them,
 * giving empty strings or an empty list.
 */
@Serializable
data class PaymentPointFlowModuleModel(
    val moduleId: String = "",

    val moduleType: String = "",

    val pointAmountLabel: String = "",

    val pointAmountIconUrl: String = "",

    val pointAmountText: String = "",

    val endUrl: String = "",

    val items: List<PaymentPointFlowModuleItemModel> = emptyList(),
)
