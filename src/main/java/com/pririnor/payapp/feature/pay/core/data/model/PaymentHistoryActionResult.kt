/*
 * Serializable outcome carrying a fail code, a message and separate extras for the success and
 * failure cases.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input that omits any key.
 */
@Serializable
data class PaymentHistoryActionResult(
    val failCode: String = "",
    val message: String = "",
    val successExtras: PaymentHistoryActionExtras = PaymentHistoryActionExtras(),
    val failExtras: PaymentHistoryActionExtras = PaymentHistoryActionExtras(),
)
