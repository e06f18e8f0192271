/*
 * Serializable ApiResponse whose code and message default to empty strings and whose result
 * defaults to a freshly constructed result, so decoding tolerates any missing field.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendTalkTalkUrlResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: FavoriteFriendTalkTalkUrlResult = FavoriteFriendTalkTalkUrlResult(),
) : ApiResponse<FavoriteFriendTalkTalkUrlResult>
