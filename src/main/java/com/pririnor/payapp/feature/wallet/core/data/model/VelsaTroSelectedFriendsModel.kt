/*
 * Describes one selected friend as serializable strings; lists of it decode from the "selected"
 * key of VelsaTroSelectedFriendsData.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as empty strings, not errors.
 */
@Serializable
data class VelsaTroSelectedFriendsModel(
    @SerialName("friendId")
    val friendId: String = "",
    @SerialName("name")
    val name: String = "",
    @SerialName("profileImageUrl")
    val profileImageUrl: String = "",
    @SerialName("mobile")
    val mobile: String = "",
    @SerialName("friendType")
    val friendType: String = "",
)
