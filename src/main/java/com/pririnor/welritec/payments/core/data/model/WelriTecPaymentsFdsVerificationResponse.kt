package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * If the payload omits result, decoding uses an empty WelriTecPaymentsFdsVerificationResult instead
 * of failing.
 */
@Serializable
data class WelriTecPaymentsFdsVerificationResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsFdsVerificationResult = WelriTecPaymentsFdsVerificationResult()
) : PayResponse<WelriTecPaymentsFdsVerificationResult>
