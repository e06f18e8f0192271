/*
 * Point balance summary decoded via kotlinx.serialization, whose JSON keys differ from the
 * property names.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take the defaults, so an absent balance decodes as -1.
 */
@Serializable
data class PayPointBalanceInfo(
    @SerialName("text")
    val pointInfoText: String = "",
    @SerialName("logoImageUrl")
    val pointInfoLogoImageUrl: String? = null,
    @SerialName("balance")
    val pointInfoBalance: Long = -1,
    @SerialName("details")
    val pointInfoDetails: List<PayPointBalanceInfoDetail>? = null,
)
