/*
 * Serializable banner result that is also a Failure, so one decoded object holds both banner data
 * and fail fields.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BizWalletEventBannerResult(
    val data: BizWalletEventBannerData = BizWalletEventBannerData.EMPTY,
    override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val failExtras: FailExtras? = null
) : Failure
