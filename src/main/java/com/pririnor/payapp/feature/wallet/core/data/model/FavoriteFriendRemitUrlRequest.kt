/*
 * Serializable request identifying a friend by number and name; neither field has a default, so
 * both must be given.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendRemitUrlRequest(
    val friendNo: String,
    val name: String,
)
