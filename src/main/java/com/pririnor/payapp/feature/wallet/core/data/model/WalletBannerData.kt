/*
 * Holds one wallet banner's settings as a serializable data class; every field has a default, so
 * keys missing from decoded input become empty strings, zero or false.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/**
 * The exposure date-times and snooze type are kept as raw strings and are not parsed or checked
 * here.
 */
@Serializable
data class WalletBannerData(
    val id: String = "",
    val seq: Int = 0,
    val isEnabled: Boolean = false,
    val content: String = "",
    val imageUrl: String = "",
    val actionLabel: String = "",
    val actionUrl: String = "",
    val exposureStartDateTime: String = "",
    val exposureEndDateTime: String = "",
    val snoozeType: String = "",
    val actionEventKey: String = "",
    val closeEventKey: String = ""
)
