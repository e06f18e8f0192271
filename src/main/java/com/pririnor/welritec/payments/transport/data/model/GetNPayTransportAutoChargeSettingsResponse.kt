/*
 * Serializable PayResponse carrying a code, a message and a typed result; the result falls back to
 * a default-constructed object when absent, so decoding needs only code and message.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportAutoChargeSettingsResponse(
    override val code: String,
    override val message: String,
    override val result: GetNPayTransportAutoChargeSettingsResult = GetNPayTransportAutoChargeSettingsResult()
): PayResponse<GetNPayTransportAutoChargeSettingsResult>
