/*
 * Carries the decoded favorite-friends payload together with the Failure fields, read from the
 * JSON keys data, failCode, message and failExtras.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.Failure
import failure.FailExtras
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes, and the message key fills
 * resultMessage.
 */
@Serializable
data class FavoriteFriendsResult(
    @SerialName("data")
    val data: FavoriteFriendsData = FavoriteFriendsData(),
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("failExtras")
    override val failExtras: FailExtras? = null,
) : Failure
