/*
 * Pairs a serialized data payload with the failure code, message and extras that Failure exposes.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key message fills resultMessage; defaults cover absent keys.
 */
@Serializable
data class HasBizWalletResult(
    @SerialName("data") val data: HasBizWalletData = HasBizWalletData(),
    @SerialName("failCode") override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    @SerialName("failExtras") override val failExtras: FailExtras? = null,
) : Failure
