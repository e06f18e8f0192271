package com.naver.android.techfinlib.model

/**
 * @param accId 계좌 id
 * @param corpId 기관 id
 * @param accNum 계좌 번호
 * @param result pw 점검 결과
 */
data class StockPwResponseItem(
    val accId: String,
    val corpId: String,
    val accNum: String,
    var result: Boolean,
)
