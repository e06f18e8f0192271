/*
 * Models a selected-friends payload; since every field has a default, kotlinx.serialization fills
 * in any missing JSON key, so expire reads as -1 when absent.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroSelectedFriendsData(
    @SerialName("sessionKey")
    val sessionKey: String = "",
    @SerialName("expire")
    val expire: Long = -1,
    @SerialName("selected")
    val selectedFriends: List<VelsaTroSelectedFriendsModel> = emptyList(),
)
