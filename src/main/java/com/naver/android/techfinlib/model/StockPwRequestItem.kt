/*
 * One stock account entry as four strings, matched to JSON by field name.
 */
package com.naver.android.techfinlib.model

data class StockPwRequestItem(
    val accId: String,
    val corpId: String,
    val accName: String,
    val accNum: String
)
