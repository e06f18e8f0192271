/*
 * Carries code, message and a FavoriteFriendsResult under the ApiResponse contract, with defaults
 * so a payload missing any of the three still decodes.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendsResponse(
	override val code: String = "",
	override val message: String = "",
	override val result: FavoriteFriendsResult = FavoriteFriendsResult()
) : ApiResponse<FavoriteFriendsResult>
