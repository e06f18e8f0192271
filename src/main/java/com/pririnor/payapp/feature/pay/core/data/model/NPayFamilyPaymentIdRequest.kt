/*
 * Serializable request carrying a payment id plus partner and country strings.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyPaymentIdRequest(
    val paymentId: String,
    val partner: String,
    val country: String,
)
