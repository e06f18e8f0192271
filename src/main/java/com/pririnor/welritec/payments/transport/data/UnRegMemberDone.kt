/*
 * Resumes a suspended unRegMember caller with success, returning a CommonResponse made from the
 * request code, response code and message that were captured at construction.
 */
package com.pririnor.welritec.payments.transport.data

import payment.request.CommonResponse
import kotlinx.coroutines.CancellableContinuation

/** unRegMember 성공 콜백. */
internal class UnRegMemberDone(
    private val cont: CancellableContinuation<CommonResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String
) : () -> Unit {
    override fun invoke() {
        cont.resumeWith(
            Result.success(CommonResponse(requestCode, responseCode, responseMessage))
        )
    }
}
