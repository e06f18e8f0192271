/*
 * Describes a virtual account's bank, masked number, expiry time and status.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to defaults, with status falling back to UNKNOWN.
 */
@Serializable
data class WalletVirtualAccountData(
    val bankCode: String = "",
    val bankName: String = "",
    val maskedAccountNo: String = "",
    val expireDateTime: String = "",
    val status: WalletVirtualAccountStatusData = WalletVirtualAccountStatusData.UNKNOWN,
    val issuedByThisId: Boolean = false
)
