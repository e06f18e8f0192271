/*
 * Serializable FailExtras holding one message string, which decodes as empty when the payload
 * omits it.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import kotlinx.serialization.Serializable

@Serializable
data class WalletYouthConnectedAccountFailExtras(
    val userErrorMessage: String = "",
) : FailExtras
