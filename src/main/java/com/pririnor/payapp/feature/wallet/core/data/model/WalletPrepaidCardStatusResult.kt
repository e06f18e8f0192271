/*
 * Carries a prepaid card status payload in data alongside the Failure fields.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode; resultMessage reads the JSON key "message".
 */
@Serializable
data class WalletPrepaidCardStatusResult(
    val data: WalletPrepaidCardStatusData = WalletPrepaidCardStatusData(),
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    @Polymorphic override val failExtras: FailExtras? = null
) : Failure
