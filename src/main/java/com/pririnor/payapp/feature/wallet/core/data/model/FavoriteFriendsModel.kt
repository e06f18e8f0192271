/*
 * Serializable record of one favorite friend; every field is a string defaulting to empty, so
 * absent JSON keys still decode.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendsModel(
	val friendNo: String = "",
	val name: String = "",
	val realName: String = "",
	val mobile: String = "",
	val profileImageUrl: String = "",
	val birthday: String = "",
	val displayBirthday: String = ""
)
