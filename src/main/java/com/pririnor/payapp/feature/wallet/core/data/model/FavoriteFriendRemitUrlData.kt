/*
 * Serializable payload holding a remit URL, which is empty when the key is absent.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendRemitUrlData(
    val remitUrl: String = "",
)
