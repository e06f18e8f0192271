/*
 * Wallet arts payload plus the failure fields Failure requires; every property has a default, so
 * absent JSON keys decode to empty values.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BizWalletArtsResult (
    val data : BizWalletArtsData = BizWalletArtsData(),
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failExtras: FailExtras? = null,
) : Failure
