/*
 * Resumes a suspended coroutine with a GetEzlCardInfoResponse whose result is decoded from the
 * captured message with defaultJson; the decoding is deferred until invoke runs and does not
 * happen at construction.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlCardInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlCardInfoResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class GetCardInfoLambda(
    private val cont: CancellableContinuation<GetEzlCardInfoResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String
) : () -> Unit {
    override fun invoke() {
        // A message that does not decode as GetEzlCardInfoResult makes decodeFromString throw
        // before resume, so the exception escapes invoke and cont stays suspended.
        cont.resume(
            GetEzlCardInfoResponse(
                requestCode,
                responseCode,
                defaultJson.decodeFromString<GetEzlCardInfoResult>(responseMessage)
            )
        )
    }
}
