/*
 * Holds a decoded wallet youth connected-account response, exposing its message, fail code and
 * fail extras through the Failure interface.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletYouthConnectedAccountResult(
    val data: WalletYouthConnectedAccountData = WalletYouthConnectedAccountData(),
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    override val failExtras: WalletYouthConnectedAccountFailExtras? = null
) : Failure {
    companion object
}
