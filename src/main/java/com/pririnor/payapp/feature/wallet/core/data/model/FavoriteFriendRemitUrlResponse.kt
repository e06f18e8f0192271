/*
 * Serializable API envelope that carries a code, a message and a remit URL result, exposed through
 * the ApiResponse interface.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when the body leaves a field out.
 */
@Serializable
data class FavoriteFriendRemitUrlResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: FavoriteFriendRemitUrlResult = FavoriteFriendRemitUrlResult(),
) : ApiResponse<FavoriteFriendRemitUrlResult>
