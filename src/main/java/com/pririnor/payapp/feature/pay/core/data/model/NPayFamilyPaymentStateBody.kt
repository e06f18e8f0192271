/*
 * Serializable payment status body; only payStatus must be present when decoding, while the other
 * three fields fall back to defaults.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyPaymentStateBody(
    val payStatus: String,
    val paymentId: String = "",
    val failCode: String = "",
    val failMessage: String = "",
)
