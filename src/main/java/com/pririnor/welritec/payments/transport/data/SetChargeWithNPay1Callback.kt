/*
 * Resumes the coroutine waiting on an NPay charge reservation with a ReserveNPayChargeResponse
 * built from the codes and the JSON message, which the shared defaultJson instance decodes.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.ReserveNPayChargeResponse
import com.pririnor.welritec.payments.transport.data.model.ReserveNPayChargeResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class SetChargeWithNPay1Callback(
    private val cont: CancellableContinuation<ReserveNPayChargeResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String?
) : Function0<Unit> {

    override fun invoke() {
        // The result is decoded eagerly as ReserveNPayChargeResult, so a null or non-matching
        // message throws from invoke instead of resuming cont.
        val response = ReserveNPayChargeResponse(
            requestCode = requestCode,
            responseCode = responseCode,
            result = defaultJson.decodeFromString<ReserveNPayChargeResult>(responseMessage!!)
        )
        cont.resume(response)
    }
}
