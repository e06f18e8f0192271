/*
 * Serializable request body carrying a card with auth version, token and country.
 */
package com.pririnor.payapp.feature.pay.core.data.mst.model

import kotlinx.serialization.Serializable

@Serializable
data class MstOtcCreditCardRequest(
    val partner: String = "NAVERPAY_AUTH",
    val card: MstCard,
    val authVersion: String,
    val authToken: String,
    val country: String,
)
