/*
 * Serializable response envelope pairing a code and a message with a transport user-info result;
 * input without a result decodes to a default-constructed GetNPayTransportUserInfoResult.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportUserInfoResponse(
    override val code: String,
    override val message: String,
    override val result: GetNPayTransportUserInfoResult = GetNPayTransportUserInfoResult(),
) : PayResponse<GetNPayTransportUserInfoResult>
