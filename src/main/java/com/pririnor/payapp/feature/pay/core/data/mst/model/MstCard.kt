/*
 * Holds two strings that serialize together as the card object inside MstOtcCreditCardRequest.
 */
package com.pririnor.payapp.feature.pay.core.data.mst.model

import kotlinx.serialization.Serializable

@Serializable
data class MstCard(
    val cid: String,
    val dcbCardCorp: String
)
