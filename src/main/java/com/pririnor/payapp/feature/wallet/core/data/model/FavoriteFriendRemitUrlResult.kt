/*
 * Result payload that holds the remit URL data together with the failure fields the Failure
 * interface requires.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "message" fills resultMessage; failExtras stays null when absent, and the other
 * fields fall back to empty defaults.
 */
@Serializable
data class FavoriteFriendRemitUrlResult(
    val data: FavoriteFriendRemitUrlData = FavoriteFriendRemitUrlData(),
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failExtras: FailExtras? = null,
) : Failure
