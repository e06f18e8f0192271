/*
 * Response model that pairs its payload with the failure code, message and extras that Failure
 * requires.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.Failure
import failure.FailExtras
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys fall back to the defaults; failExtras needs a contextual serializer registered
 * with the Json instance.
 */
@Serializable
data class FavoriteFriendTalkTalkUrlResult(
    val data: FavoriteFriendTalkTalkUrlData = FavoriteFriendTalkTalkUrlData(),
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @Contextual
    override val failExtras: FailExtras? = null,
) : Failure
