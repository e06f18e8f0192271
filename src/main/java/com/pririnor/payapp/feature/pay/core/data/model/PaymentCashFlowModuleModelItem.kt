/*
 * Immutable record decoded with kotlinx.serialization, holding string fields and one nullable
 * percentage.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property except percentage defaults to an empty string, so a missing key decodes to that
 * empty string rather than failing.
 */
@Serializable
data class PaymentCashFlowModuleModelItem(
    val imageUrl: String = "",
    val title: String = "",
    val titleEmphasizeText: String = "",
    val titleEmphasizeTextColor: String = "",
    val description: String = "",
    val percentage: Float?, // required when decoding, although it may be null
    val percentageColor: String = "",
    val endUrl: String = "",
    val itemType: String = "",
    val traceCode: String = "",
)
