/*
 * Serializable API reply carrying the ApiResponse code and message, with result defaulting to an
 * empty OpenBankingAgreementResult when missing.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class OpenBankingAgreementResponse(
    override val code: String,
    override val message: String,
    val result: OpenBankingAgreementResult = OpenBankingAgreementResult()
): ApiResponse
