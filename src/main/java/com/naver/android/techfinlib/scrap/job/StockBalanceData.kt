/*
 * Value record of one account's balance under a corp id, held as a Long.
 */
package com.naver.android.techfinlib.scrap.job

data class StockBalanceData(
    val corpId: String,
    val accountNumber: String,
    val balance: Long
)
