/*
 * Resumes a suspended coroutine with a CommonResponse built from the request code, response code
 * and message captured at construction; a continuation resumes only once, so invoke is one-shot.
 */
package com.pririnor.welritec.payments.transport.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import payment.request.CommonResponse

internal class CheckSpayTransExistLambda(
    private val cont: CancellableContinuation<CommonResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String
) : () -> Unit {
    override fun invoke() {
        cont.resume(
            CommonResponse(
                requestCode,
                responseCode,
                responseMessage
            )
        )
    }
}
