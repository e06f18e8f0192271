/*
 * Builds the balance result for one pay account. The account's seq, payType and corpType are
 * copied in, and the code and message come from a PayResult. Callers use success or fail from the
 * companion, and both go through create, so the two differ only in their result and balance.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.model.PayAccountInfo
import com.naver.android.techfinlib.scrap.PayResult

/**
 * @property accId 계좌 고유번호
 * @property type  계좌 구분
 * @property corpType 기관 구분
 * @property code 응답코드
 * @property errMsg 응답 코드 메세지
 * @property balance 잔액
 */
data class PayBalanceResponse(
    override val accId: Long,
    override val type: String,
    override val corpType: String,
    override val code:Int,
    override val errMsg: String,
    val balance: Long,
) : PayResponse {

    companion object {
        fun fail(payAccountInfo: PayAccountInfo, payResult: PayResult): PayBalanceResponse {
            // A failure reports a balance of 0, so only code tells a failed lookup apart from an
            // empty account.
            return create(payAccountInfo, payResult, 0)
        }

        fun success(payAccountInfo: PayAccountInfo, balance: Long): PayBalanceResponse {
            // Pairs the given balance with the code and message of PayResult.SUCCESS.
            return create(payAccountInfo, PayResult.SUCCESS, balance)
        }

        private fun create(
            payAccountInfo: PayAccountInfo,
            payResult: PayResult,
            balance: Long,
        ): PayBalanceResponse {
            // accId takes the account's seq. All field mapping happens here, so a new response
            // field needs a change only in this call.
            return PayBalanceResponse(
                accId = payAccountInfo.seq,
                type = payAccountInfo.payType,
                corpType = payAccountInfo.corpType,
                code = payResult.code,
                errMsg = payResult.message,
                balance = balance,
            )
        }
    }
}
