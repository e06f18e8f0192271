package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * A missing result field decodes to an empty result, which never counts as success.
 */
@Serializable
data class OpenBankingAgreementResponse(
    override val code: String,
    override val message: String,
    val result: OpenBankingAgreementResult = OpenBankingAgreementResult()
): AdError
