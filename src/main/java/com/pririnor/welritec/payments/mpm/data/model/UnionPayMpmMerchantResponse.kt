/*
 * Models a payment response pairing code and message with a UnionPay MPM merchant result.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * If the result key is absent when decoding, a no-argument UnionPayMpmMerchantResult is used
 * instead of failing.
 */
@Serializable
data class UnionPayMpmMerchantResponse(
    override val code: String,
    override val message: String,
    override val result: UnionPayMpmMerchantResult = UnionPayMpmMerchantResult(),
) : PayResponse<UnionPayMpmMerchantResult>
