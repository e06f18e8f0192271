/*
 * Serializable verification reply exposing code, message and result through the PayResponse
 * contract.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * The result default lets decoding succeed when the payload omits that field.
 */
@Serializable
data class UnionPayMpmVerificationResponse(
    override val code: String,
    override val message: String,
    override val result: UnionPayMpmVerificationResult = UnionPayMpmVerificationResult(),
) : PayResponse<UnionPayMpmVerificationResult>
