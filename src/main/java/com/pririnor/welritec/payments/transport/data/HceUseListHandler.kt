/*
 * Completes a card-use history request by decoding the message as a GetEzlHceUseListResult,
 * pairing it with both codes and resuming the continuation. HceUseListCallback supplies it to
 * dispatchApiResult as onEmpty.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class HceUseListHandler(
    private val cont: CancellableContinuation<GetEzlHceUseListResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String,
) : Function0<Unit> {

    override fun invoke() {
        // Decode errors are not caught, so they leave invoke and this handler does not resume
        // cont.
        defaultJson.decodeFromString<GetEzlHceUseListResult>(responseMessage)
            .let { GetEzlHceUseListResponse(requestCode, responseCode, it) }
            .let(cont::resume)
    }
}
