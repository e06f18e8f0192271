/*
 * Serializable reply that fills PayResponse's code, message and result, with result typed as
 * OverseasPaymentAgreementResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * Because result has a default, kotlinx.serialization still decodes a reply that lacks that field,
 * giving a fresh OverseasPaymentAgreementResult.
 */
@Serializable
data class OverseasPaymentAgreementResponse(
    override val code: String,
    override val message: String,
    override val result: OverseasPaymentAgreementResult = OverseasPaymentAgreementResult(),
) : PayResponse<OverseasPaymentAgreementResult>
