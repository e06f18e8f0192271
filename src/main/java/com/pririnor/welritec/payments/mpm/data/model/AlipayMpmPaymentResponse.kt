/*
 * Serializable payment response with a code, a message and a typed result, implementing the
 * PayResponse contract.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * When the decoded input has no result field, kotlinx.serialization uses the default, a new
 * AlipayMpmPaymentResult().
 */
@Serializable
data class AlipayMpmPaymentResponse(
    override val code: String,
    override val message: String,
    override val result : AlipayMpmPaymentResult = AlipayMpmPaymentResult()
) : PayResponse<AlipayMpmPaymentResult>
