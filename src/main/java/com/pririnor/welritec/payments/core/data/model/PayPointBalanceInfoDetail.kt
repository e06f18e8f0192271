/*
 * Holds one point-detail entry, its display text and a balance, decoded from JSON.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayPointBalanceInfoDetail(
    @SerialName("text")
    val pointDetailText: String = "",
    @SerialName("balance")
    val pointDetailBalance: Long = -1
)
