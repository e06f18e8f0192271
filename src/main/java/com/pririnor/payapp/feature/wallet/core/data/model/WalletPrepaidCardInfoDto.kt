/*
 * Holds one prepaid card's wallet details as a serializable data class.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills absent fields with an empty string or false.
 */
@Serializable
data class WalletPrepaidCardInfoDto(
    val cardId: String = "",
    val maskedCardNo: String = "",
    val cardName: String = "",
    val cardImageUrl: String = "",
    val issuedDate: String = "",
    val lifecycle: String = "",
    val registered: Boolean = false,
)
