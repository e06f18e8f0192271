package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.scrap.model.DepositAmountResult

/**
 * 은행 잔액조회 데이터
 *
 * @property corpId 기관 식별자
 * @property depositResult 예금 잔액
 */
data class BankBalanceScrapData(
    val corpId: String,
    val depositResult: DepositAmountResult
)
