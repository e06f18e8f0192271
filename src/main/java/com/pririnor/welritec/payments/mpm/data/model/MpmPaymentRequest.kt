/*
 * Serializable payment request; sessionKey, autoCharge and card are nullable but have no defaults,
 * so every caller must pass them, even as null.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmPaymentRequest(
    val reserveId: String,
    val merchantNo: Long,
    val amount: Long,
    val payMethod: MpmPaymentMethod,
    val fdsToken: String,
    val sessionKey: String?,
    val autoCharge: AutoCharge?,
    val card: MpmCreditCard?,
)
