/*
 * Wraps a list of stock account items parsed from a JSON array string.
 */
package com.naver.android.techfinlib.model

import com.google.gson.Gson

data class StockPwRequest(
    val items: List<StockPwRequestItem>
) {
    companion object {
        fun fromString(jsonString: String): StockPwRequest {
            // The input must be a top-level JSON array; each element is mapped by field name.
            val items = Gson().fromJson(jsonString, Array<StockPwRequestItem>::class.java).toList()
            return StockPwRequest(items)
        }
    }
}
