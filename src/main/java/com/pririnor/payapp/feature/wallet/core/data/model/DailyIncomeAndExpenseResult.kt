/*
 * Serializable daily income and expense list that also carries the Failure code, message and
 * extras.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to these defaults, and resultMessage is read from the key message.
 */
@Serializable
data class DailyIncomeAndExpenseResult(
    val data: List<DailyIncomeAndExpenseData> = emptyList(),
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @Contextual
    override val failExtras: FailExtras? = null,
) : Failure
