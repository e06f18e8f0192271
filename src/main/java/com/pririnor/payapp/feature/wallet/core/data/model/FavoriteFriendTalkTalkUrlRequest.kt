/*
 * Serializable pair of a friend number and a name; having no defaults, both must be present to
 * decode.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendTalkTalkUrlRequest(
    val friendNo: String,
    val name: String,
)
