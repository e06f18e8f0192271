/*
 * Serializable request body with required otc and linkage strings and nullable point and card
 * parts.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayExQrTransactionIdRequest(
    val otc: String,
    val linkage: String,
    val point: AutoCharge?,
    val card: NPayCardRequest?
    )
