package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 최근 송금 목록 응답.
 */
@Serializable
data class VelsaTroRecentlyPaymentResult(
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("failCode")
    override val failCode: String = "",
    val data: List<VelsaTroRecentlyPaymentData> = emptyList(),
    @Contextual
    override val failExtras: FailExtras? = null,
) : Failure
