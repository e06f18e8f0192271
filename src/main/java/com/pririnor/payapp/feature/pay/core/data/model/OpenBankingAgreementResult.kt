/*
 * Serializable agreement result: isSuccess is true only when resultCode exactly equals one fixed
 * code, so an absent code fails.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OpenBankingAgreementResult(
    val resultCode: String = "",
    val resultMessage: String = ""
) {
    fun isSuccess(): Boolean {
        return resultCode == "1000"
    }
}
