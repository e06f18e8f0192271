/*
 * Models the serializable reply to a transport terms-agreement request as a PayResponse carrying a
 * typed result.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * Because result has a default, decoding still succeeds when the payload leaves it out.
 */
@Serializable
data class PostNPayTransportTermsAgreementResponse(
    override val code: String,
    override val message: String,
    override val result: PostNPayTransportTermsAgreementResult = PostNPayTransportTermsAgreementResult(),
) : PayResponse<PostNPayTransportTermsAgreementResult>
