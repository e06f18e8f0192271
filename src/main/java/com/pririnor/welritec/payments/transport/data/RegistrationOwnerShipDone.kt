/*
 * Resumes a suspended CommonResponse caller with success, building the response from the request
 * code, response code and message captured at construction.
 */
package com.pririnor.welritec.payments.transport.data

import payment.request.CommonResponse
import kotlinx.coroutines.CancellableContinuation

/** setRegistrationOwnerShip 성공 콜백. */
internal class RegistrationOwnerShipDone(
    private val cont: CancellableContinuation<CommonResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String
) : () -> Unit {
    override fun invoke() {
        // Resuming an already resumed continuation throws IllegalStateException, so invoke at most
        // once.
        cont.resumeWith(
            Result.success(CommonResponse(requestCode, responseCode, responseMessage))
        )
    }
}
