package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import selbelor.model.PartnerDetails

@Serializable
data class SessionKeyStateResult(
    override val sessionKey: String = "",
    @SerialName("url")
    override val padUrl: String = "",
) : PartnerDetails {
    /**
     * True only when both fields are empty; either one alone makes it non-empty.
     */
    val isEmpty: Boolean
        get() = sessionKey.isEmpty() && padUrl.isEmpty()
}
