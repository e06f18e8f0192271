/*
 * Holds the wallet flag from the hasWallet key, which stays null when that key is absent.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HasBizWalletData(
    @SerialName("hasWallet")
    val hasBizWallet: Boolean? = null,
)
