/*
 * Result payload that pairs the account data with the Failure fields, so one decoded object
 * carries success data and failure details.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletVirtualAccountResult(
    val data: WalletVirtualAccountData = WalletVirtualAccountData(),
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    @Polymorphic
    override val failExtras: FailExtras? = null,
) : Failure {
    /**
     * These accessors return the Failure fields unchanged.
     */
    fun resultCode(): String = failCode
    fun resultText(): String = resultMessage
    fun resultExtras(): FailExtras? = failExtras
}
