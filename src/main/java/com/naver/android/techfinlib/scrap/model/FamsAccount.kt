package com.naver.android.techfinlib.scrap.model

/**
 * An account of the FAMS account list; PayAccountInfo.seq refers to accountId.
 */
interface FamsAccount {
    /** 계좌 고유번호 */
    val accountId: Long

    /** 계좌번호 */
    val accountNumber: String
}
