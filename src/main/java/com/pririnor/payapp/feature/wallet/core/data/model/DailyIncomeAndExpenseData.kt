/*
 * One day's income and expense totals; absent fields decode to empty or zero.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyIncomeAndExpenseData(
    val date: String = "",
    val incomeAmt: Long = 0,
    val expenseAmt: Long = 0,
)
