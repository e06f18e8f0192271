/*
 * Serializable list of received remits plus a hasMore flag; the defaults let missing keys decode
 * as an empty list with hasMore false.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroReceivedData(
    val hasMore: Boolean = false,
    val receivedRemitList: List<VelsaTroReceivedModel> = emptyList(),
)
