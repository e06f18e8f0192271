/*
 * Holds a friend list plus an upload flag; absent keys decode as false and an empty list.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendsData(
    val needsDeviceUpload: Boolean = false,
    val friends: List<FavoriteFriendsModel> = emptyList(),
)
