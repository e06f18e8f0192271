/*
 * Parses the success message as SimpleEzlUserInfoResult JSON and resumes the waiting coroutine
 * with a SimpleEzlUserInfoResponse holding both codes and the parsed result.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.SimpleEzlUserInfoResponse
import com.pririnor.welritec.payments.transport.data.model.SimpleEzlUserInfoResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

/** simpleUserInfoReg 성공 콜백. responseMessage는 [SimpleEzlUserInfoResult] JSON 문자열. */
internal class SimpleUserInfoRegDone(
    private val cont: CancellableContinuation<SimpleEzlUserInfoResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String
) : () -> Unit {
    override fun invoke() {
        // Malformed or mismatched JSON makes decodeFromString throw, so invoke exits before
        // resumeWith and the exception reaches whoever called invoke.
        val result = defaultJson.decodeFromString<SimpleEzlUserInfoResult>(responseMessage)
        cont.resumeWith(
            Result.success(SimpleEzlUserInfoResponse(requestCode, responseCode, result))
        )
    }
}
