/*
 * Deserialized trade-stop type whose fields all default to null when absent.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.Serializable

@Serializable
data class TradeStopTypeDto(
    val code: String? = null,
    val text: String? = null,
    val name: String? = null,
)
