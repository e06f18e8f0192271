/*
 * Serializable pre-payment response that exposes its code, message and result through PayResponse;
 * when the JSON omits result, kotlinx.serialization fills it with a no-argument
 * UnionPayMpmPrePaymentResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class UnionPayMpmPrePaymentResponse(
    override val code: String,
    override val message: String,
    override val result: UnionPayMpmPrePaymentResult = UnionPayMpmPrePaymentResult(),
) : PayResponse<UnionPayMpmPrePaymentResult>
