/*
 * Prepaid card status payload; defaults let kotlinx.serialization decode JSON that lacks any of
 * these keys.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletPrepaidCardStatusData(
    val cardInfo: WalletPrepaidCardInfoDto = WalletPrepaidCardInfoDto(),
    val deliveryStatus: String = "",
    val displayCardStatus: String = "",
    val endUrl: String = "",
    val eventKey: String = "",
)
