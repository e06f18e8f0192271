/*
 * Exchange-rate reply in the shared PayResponse form: code and message must be present, while a
 * missing result decodes to a default MpmPaymentExchangeRateResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class MpmPaymentExchangeRateResponse(
    override val code: String,
    override val message: String,
    override val result: MpmPaymentExchangeRateResult = MpmPaymentExchangeRateResult(),
) : PayResponse<MpmPaymentExchangeRateResult>
