package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.MediaData
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON "message" key fills resultMessage; failExtras decodes polymorphically, so its subtypes
 * must be registered in the serializers module.
 */
@Serializable
data class WalletVirtualAccountResult(
    val data: WalletVirtualAccountData = WalletVirtualAccountData(),
    @SerialName("message")
    val resultMessage: String = "",
    val failCode: String = "",
    @Polymorphic
    val failExtras: FailExtras? = null,
) : MediaData {
    override fun resultCode(): String = failCode
    override fun resultText(): String = resultMessage
    override fun resultExtras(): FailExtras? = failExtras
}
