/*
 * Carries four URLs decoded from JSON, and each serialized key differs from the property name it
 * fills.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The empty-string defaults let decoding succeed when a key is missing.
 */
@Serializable
data class LinkResult(
    @SerialName("pointHistory")
    val pointHistoryUrl: String = "",

    @SerialName("paymoneyHistory")
    val payMoneyHistoryUrl: String = "",

    @SerialName("accountRegister")
    val accountRegisterUrl: String = "",

    @SerialName("pointPriority")
    val pointPriorityUrl: String = ""
)
