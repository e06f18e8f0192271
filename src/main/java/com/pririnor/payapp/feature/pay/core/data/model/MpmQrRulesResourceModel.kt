/*
 * Serializable holder whose single string is read from the JSON key result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmQrRulesResourceModel(
    @SerialName("result")
    val result: String
)
