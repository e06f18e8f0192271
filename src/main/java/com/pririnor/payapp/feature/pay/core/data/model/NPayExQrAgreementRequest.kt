/*
 * Request body with a single linkage string, written to JSON under the key "linkage".
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayExQrAgreementRequest(
    @SerialName("linkage")
    val linkage: String,
)
