/*
 * Completes a deduction-URL request by decoding the message as a GetEzlDeductionUrlResult,
 * wrapping it with both codes and resuming the waiting continuation.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlDeductionUrlResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlDeductionUrlResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class DeductionUrlHandler(
    private val cont: CancellableContinuation<GetEzlDeductionUrlResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String,
) : Function0<Unit> {

    override fun invoke() {
        // Decode errors are not caught, so malformed text throws out of invoke and this handler
        // leaves cont unresumed.
        defaultJson.decodeFromString<GetEzlDeductionUrlResult>(responseMessage).let {
            GetEzlDeductionUrlResponse(requestCode, responseCode, it)
        }.let(cont::resume)
    }
}
