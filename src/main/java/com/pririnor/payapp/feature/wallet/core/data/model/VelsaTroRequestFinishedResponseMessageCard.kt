/*
 * Reads the JSON key cardImageUrl into lottieUrl, which falls back to an empty string when the key
 * is absent.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroRequestFinishedResponseMessageCard(
    @SerialName("cardImageUrl")
    val lottieUrl: String = "",
)
