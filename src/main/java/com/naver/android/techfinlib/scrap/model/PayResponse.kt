package com.naver.android.techfinlib.scrap.model

/**
 * Fields shared by every per-account result, such as PayBalanceResponse.
 */
interface PayResponse {
    /** 계좌 고유번호 */
    val accId: Long

    /** 계좌 구분 */
    val type: String

    /** 기관 구분 */
    val corpType: String

    /** 응답코드 */
    val code: Int

    /** 응답 코드메세지 */
    val errMsg: String
}
