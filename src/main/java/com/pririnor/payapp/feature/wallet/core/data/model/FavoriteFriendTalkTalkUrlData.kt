/*
 * Serializable holder of one URL string, which decodes as empty when the field is missing.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendTalkTalkUrlData(
    val naverTalkUrl: String = "",
)
