/*
 * Carries a failed wallet API call as an unchecked exception, keeping gateway and result codes and
 * messages apart.
 */
package com.pririnor.payapp.feature.wallet.core.domain.exception

import failure.FailExtras

class WalletApiException(
    val apiName: String,
    val gwCode: String,
    val gwMessage: String,
    val resultCode: String,
    val resultMessage: String,
    val failExtras: FailExtras? = null,
) : RuntimeException() {
    /**
     * No message is passed to RuntimeException, so toString spells out every field.
     */
    override fun toString(): String {
        return "WalletApiException(apiName='$apiName', gwCode='$gwCode', gwMessage='$gwMessage', resultCode='$resultCode', resultMessage='$resultMessage', failExtras='$failExtras')"
    }
}
