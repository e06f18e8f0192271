/*
 * Serializable pre-payment response implementing PayResponse; a result field missing from the
 * input deserializes to a default-constructed OverseasMpmPrePaymentResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class OverseasMpmPrePaymentResponse(
    override val code: String,
    override val message: String,
    override val result: OverseasMpmPrePaymentResult = OverseasMpmPrePaymentResult()
) : PayResponse<OverseasMpmPrePaymentResult> {
    /**
     * Each status flag returns the PayResponse interface default through super, so the status
     * logic lives there.
     */
    override val isSuccess: Boolean get() = super.isSuccess

    override val isExpired: Boolean get() = super.isExpired

    override val isBlocked: Boolean get() = super.isBlocked
}
