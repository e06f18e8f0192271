/*
 * Serializable banner payload holding the banner list and failure details; every field has a
 * default, so missing keys decode as empty, and failExtras needs a contextual serializer
 * registered at runtime.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.Failure
import failure.FailExtras
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletBannerResult(
    val data: List<WalletBannerData> = emptyList(),
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failExtras: @Contextual FailExtras? = null
) : Failure
