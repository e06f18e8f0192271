/*
 * Serializable request body that carries a card signature under the JSON key cvmData.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CardSignatureRequest(
    @SerialName("cvmData") val signature: String,
)
