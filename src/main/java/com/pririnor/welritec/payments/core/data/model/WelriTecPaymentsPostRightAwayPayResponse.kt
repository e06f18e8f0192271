/*
 * Serializable payment reply carrying a status code and message.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsPostRightAwayPayResponse(
    val code: String,
    val message: String
) {
    /**
     * Success only for the exact code "00"; any other code means failure.
     */
    fun isSuccess(): Boolean = code == "00"
}
