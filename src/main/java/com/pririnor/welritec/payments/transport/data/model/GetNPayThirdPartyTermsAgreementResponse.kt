/*
 * Models the decoded reply to a third-party terms agreement request as a code, message and typed
 * result.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetNPayThirdPartyTermsAgreementResponse(
    override val code: String,
    override val message: String,
    override val result: GetNPayThirdPartyTermsAgreementResult = GetNPayThirdPartyTermsAgreementResult()
) : PayResponse<GetNPayThirdPartyTermsAgreementResult>
