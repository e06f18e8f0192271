/*
 * Builds validation responses from an account and a PayResult. `success` stamps PayResult.SUCCESS
 * and keeps the key, while `fail` records the given result with an empty key. Both go through the
 * private `create`.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.model.PayAccountInfo
import com.naver.android.techfinlib.scrap.PayResult

data class PayValidResponse(
    override val accId: Long,
    override val type: String,
    override val corpType: String,
    override val code: Int,
    override val errMsg: String,
    val validKey: String
) : PayResponse {

    companion object {
        /**
         * Copies seq into accId, payType into type and corpType into corpType, then copies the
         * result's code and message into code and errMsg.
         */
        private fun create(
            payAccountInfo: PayAccountInfo,
            payResult: PayResult,
            validKey: String
        ): PayValidResponse = PayValidResponse(
            payAccountInfo.seq,
            payAccountInfo.payType,
            payAccountInfo.corpType,
            payResult.code,
            payResult.message,
            validKey
        )

        fun success(payAccountInfo: PayAccountInfo, validKey: String) =
            create(payAccountInfo, PayResult.SUCCESS, validKey)

        fun fail(payAccountInfo: PayAccountInfo, payResult: PayResult) =
            create(payAccountInfo, payResult, "")
    }
}
