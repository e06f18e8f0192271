/*
 * Deserialized PayResponse envelope for an open banking agreement, whose result falls back to an
 * empty OpenBankingAgreementResult when the field is absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class OpenBankingAgreementResponse(
    override val code: String,
    override val message: String,
    override val result: OpenBankingAgreementResult = OpenBankingAgreementResult(),
) : PayResponse<OpenBankingAgreementResult>
