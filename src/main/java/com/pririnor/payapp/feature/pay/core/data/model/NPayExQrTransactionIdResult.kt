/*
 * Describes a serializable QR transaction id result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so decoding works when JSON keys are missing.
 */
@Serializable
data class NPayExQrTransactionIdResult(
    val data: NPayExQrTransactionIdData = NPayExQrTransactionIdData(),
    val sessionKey: String = "",
    val failCode: String = "",
    val message: String = ""
)
