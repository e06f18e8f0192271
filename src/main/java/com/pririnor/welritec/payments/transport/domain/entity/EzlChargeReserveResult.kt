/*
 * Holds a charge reservation reply decoded by kotlinx.serialization from the rspCd and rspMsg
 * keys; both default to empty strings when absent.
 */
package com.pririnor.welritec.payments.transport.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EzlChargeReserveResult(
    /**
     * @see [ZERO_RESPONSE_CODE]
     */
    @SerialName("rspCd") val responseCode: String = "",
    @SerialName("rspMsg") val responseMessage: String = ""
) {
    companion object {
        const val ZERO_RESPONSE_CODE = "0000000000"
        /**
         * Matches the exact string only, and being declared in the companion, callers need it
         * imported or in scope.
         */
        fun EzlChargeReserveResult.isZeroCode(): Boolean = responseCode == ZERO_RESPONSE_CODE
    }
}
