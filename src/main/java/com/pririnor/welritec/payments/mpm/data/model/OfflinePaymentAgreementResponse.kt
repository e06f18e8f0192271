/*
 * Decodes a payment-agreement reply into a code, a message and a result, where the result falls
 * back to a default-constructed OfflinePaymentAgreementResult() when the payload omits it.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class OfflinePaymentAgreementResponse(
    override val code: String,
    override val message: String,
    override val result: OfflinePaymentAgreementResult = OfflinePaymentAgreementResult(),
) : PayResponse<OfflinePaymentAgreementResult>
