/*
 * Serializable payload with one required country string, encoded under the key "country".
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsPointDetailRequest(
    @SerialName("country")
    val country: String,
)
