/*
 * Returns a personal provision reply to the suspended caller as a CommonResponse whose result is
 * the unparsed message text.
 */
package com.pririnor.welritec.payments.transport.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import payment.request.CommonResponse

internal class SetPersonalProvisionCallback(
    private val cont: CancellableContinuation<CommonResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String?
) : Function0<Unit> {

    override fun invoke() {
        // A null message throws NullPointerException here, before cont is resumed.
        val response = CommonResponse(
            requestCode = requestCode,
            responseCode = responseCode,
            result = responseMessage!!
        )
        cont.resume(response)
    }
}
