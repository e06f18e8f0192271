/*
 * Completes a refund-code request by decoding the message as a GetEzlRefundCodeResult, wrapping it
 * with both codes in a GetEzlRefundCodeResponse and resuming the continuation.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundCodeResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundCodeResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class RefundCodeHandler(
    private val cont: CancellableContinuation<GetEzlRefundCodeResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String,
) : Function0<Unit> {

    override fun invoke() {
        // A decode failure throws here, which skips the resume below and lets the exception leave
        // invoke.
        val response = defaultJson.decodeFromString<GetEzlRefundCodeResult>(responseMessage).let {
            GetEzlRefundCodeResponse(requestCode, responseCode, it)
        }
        cont.resume(response)
    }
}
