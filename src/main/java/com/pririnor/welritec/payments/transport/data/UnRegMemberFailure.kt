/*
 * Fails a suspended unRegMember call with an exception chosen by whether the stored response
 * message parses as EzlErrorResult JSON. Only constructor values feed the result, and the invoke
 * arguments are not read.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.EzlErrorResult
import com.pririnor.welritec.payments.transport.exception.EzlUnregisterException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString
import payment.request.CommonResponse

/** unRegMember 실패 콜백. JSON 파싱 성공 시 오류 결과로 만든 예외, 실패 시 원본 메시지로 [EzlUnregisterException]. */
internal class UnRegMemberFailure(
    private val responseMessage: String?,
    private val cont: CancellableContinuation<CommonResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val source: TransportRemoteDataSource
) : (Int, Int, String) -> Unit {
    override fun invoke(param1: Int, param2: Int, param3: String) {
        // Any exception during decoding, including one from malformed JSON, is turned into null. A
        // JSON null literal also yields null because the target type is nullable.
        val errorResult = try {
            defaultJson.decodeFromString<EzlErrorResult?>(responseMessage!!)
        } catch (e: Exception) {
            null
        }
        // A parsed error passes its code to buildUnregisterExceptionStatic. Otherwise the raw
        // message is kept.
        if (errorResult != null) {
            cont.resumeWith(
                Result.failure(
                    TransportRemoteDataSource.buildUnregisterExceptionStatic(
                        source, requestCode, responseCode, responseMessage!!, errorResult.code
                    )
                )
            )
        } else {
            // For a plain-text message such as an unformatted error sentence, decoding fails and
            // the exception keeps that text unchanged along with both codes.
            cont.resumeWith(
                Result.failure(
                    EzlUnregisterException(requestCode, responseCode, responseMessage!!)
                )
            )
        }
    }
}
