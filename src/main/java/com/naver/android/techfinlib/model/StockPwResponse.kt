/*
 * Holds one password check result per requested account and turns it into JSON with Gson.
 * createFromRequest copies each request item in order with result false, and setPwResult then
 * updates entries by position.
 */
package com.naver.android.techfinlib.model

import com.google.gson.Gson

/**
 * @Description 증권 pw 점검 결과 리스트
 */
data class StockPwResponse (
    val result: List<StockPwResponseItem>,
) {
    /**
     * The index follows the request item order, and an index outside the list throws.
     */
    fun setPwResult(index: Int, pwResult: Boolean) {
        result[index].result = pwResult
    }

    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun createFromRequest(stockPwRequest: StockPwRequest): StockPwResponse {
            val items = mutableListOf<StockPwResponseItem>()
            stockPwRequest.items.forEach {
                items.add(
                    StockPwResponseItem(
                        it.accId,
                        it.corpId,
                        it.accNum,
                        false
                    )
                )
            }
            return StockPwResponse(
                items
            )
        }
    }
}
