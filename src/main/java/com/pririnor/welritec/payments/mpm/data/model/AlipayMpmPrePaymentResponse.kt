/*
 * Serializable PayResponse for the pre-payment call; if the decoded payload omits result, it falls
 * back to a default-constructed AlipayMpmPrePaymentResult instead of failing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class AlipayMpmPrePaymentResponse(
    override val code: String,
    override val message: String,
    override val result: AlipayMpmPrePaymentResult = AlipayMpmPrePaymentResult()
) : PayResponse<AlipayMpmPrePaymentResult>
