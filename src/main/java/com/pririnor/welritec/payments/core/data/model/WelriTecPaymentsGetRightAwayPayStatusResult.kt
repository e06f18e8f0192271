/*
 * Carries the status flag decoded from the JSON key "use", which may be null.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsGetRightAwayPayStatusResult(
    @SerialName("use")
    val rightAwayPayStatus: Boolean?,
)
