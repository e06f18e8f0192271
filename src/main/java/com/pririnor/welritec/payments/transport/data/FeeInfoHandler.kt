/*
 * Completes a fee-info request by decoding the message as a JSON array of GetEzlFeeInfoItem,
 * wrapping it with both codes and resuming the waiting continuation.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlFeeInfoItem
import com.pririnor.welritec.payments.transport.data.model.GetEzlFeeInfoResponse
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class FeeInfoHandler(
    private val cont: CancellableContinuation<GetEzlFeeInfoResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String,
) : Function0<Unit> {

    override fun invoke() {
        // An empty array still resumes with an empty list, while malformed or non-array text
        // throws out of invoke without resuming cont.
        defaultJson.decodeFromString<List<GetEzlFeeInfoItem>>(responseMessage)
            .let { response -> GetEzlFeeInfoResponse(requestCode, responseCode, response) }
            .let(cont::resume)
    }
}
