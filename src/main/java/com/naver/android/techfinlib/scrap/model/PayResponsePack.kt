/*
 * Wraps one PayResponse, such as a PayBalanceResponse, as result.
 */
package com.naver.android.techfinlib.scrap.model

data class PayResponsePack(
    val result: PayResponse,
)
