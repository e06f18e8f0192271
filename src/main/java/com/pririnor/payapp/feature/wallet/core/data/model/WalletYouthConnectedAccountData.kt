/*
 * Serializable account record in which every field has a default, so JSON keys that are absent
 * decode to empty strings or false.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletYouthConnectedAccountData(
    val accountType: String = "",
    val bankCode: String = "",
    val bankName: String = "",
    @SerialName("accountNo")
    val encryptedAccountNo: String = "",
    val active: Boolean = false,
    val enabled: Boolean = false,
    val issuedByThisId: Boolean = false,
)
