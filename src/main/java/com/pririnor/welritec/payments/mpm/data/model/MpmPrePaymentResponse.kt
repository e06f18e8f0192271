/*
 * Holds a pre-payment reply's code, message and result as a PayResponse over MpmPrePaymentResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing result key falls back to MpmPrePaymentResult() instead of failing.
 */
@Serializable
data class MpmPrePaymentResponse(
    override val code: String,

    override val message: String,

    override val result: MpmPrePaymentResult = MpmPrePaymentResult()

) : PayResponse<MpmPrePaymentResult> {

    companion object
}
