/*
 * Serializable PayResponse with a code, a message and a result; if the result is missing it
 * defaults to UnionPayMpmPaymentResult() built with no arguments.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class UnionPayMpmPaymentResponse constructor(
    override val code: String,
    override val message: String,
    override val result: UnionPayMpmPaymentResult = UnionPayMpmPaymentResult()
) : PayResponse<UnionPayMpmPaymentResult>
