/*
 * Resumes the waiting continuation with the raw message and both codes in a CommonResponse,
 * without decoding anything, so any parsing is left to the receiver.
 */
package com.pririnor.welritec.payments.transport.data

import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation
import payment.request.CommonResponse

/**
 * 월별 이용 내역 응답을 그대로 전달한다.
 */
internal class MonthlyUseListHandler(
    private val cont: CancellableContinuation<CommonResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String,
) : Function0<Unit> {

    override fun invoke() {
        cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
    }
}
