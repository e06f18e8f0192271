/*
 * Turns a failed card-info reply into an exception that resumes the waiting coroutine. The
 * callback arguments are ignored, so only the request code, response code and message captured at
 * construction decide the outcome. A message that decodes to an error result whose code is in
 * TransportRemoteDataSource.cbappCodes becomes a card-status-check exception, and every other case
 * becomes a general API exception. Each call resumes cont, so it can run only once per
 * continuation.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.EzlErrorResult
import com.pririnor.welritec.payments.transport.data.model.GetEzlCardInfoResponse
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlNeedToCheckCardStatusException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

internal class CardInfoErrorHandler(
    private val responseMessage: String?,
    private val cont: CancellableContinuation<GetEzlCardInfoResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
) : (Int, Int, String) -> Unit {

    // 콜백 인자는 쓰지 않고 생성 시 받은 값으로 처리한다
    override fun invoke(callbackRequestCode: Int, callbackResponseCode: Int, callbackMessage: String) {
        // 응답 메시지를 오류 결과로 파싱, 실패하면 null
        val error = try {
            // A null message throws here and is caught below, just like a decode failure, leaving
            // error null.
            val message = responseMessage!!
            // The nullable target type also gives null when the message is the JSON literal null.
            defaultJson.decodeFromString<EzlErrorResult?>(message)
        } catch (e: Exception) {
            null
        }

        // 카드 상태 확인이 필요한 오류 코드인지 확인
        if (error != null) {
            cont.resumeWithException(
                if (TransportRemoteDataSource.cbappCodes.contains(error.code)) {
                    EzlNeedToCheckCardStatusException(
                        requestCode,
                        responseCode
                    )
                } else {
                    // responseMessage cannot be null here, because error was decoded only after
                    // the assertion above passed.
                    EzlApiException(
                        requestCode,
                        responseCode,
                        responseMessage!!
                    )
                }
            )
        } else {
            // This branch handles a null message, a null literal or unparseable text, and a null
            // message is passed on as empty text.
            cont.resumeWithException(
                // 기타 exception
                EzlApiException(
                    requestCode,
                    responseCode,
                    responseMessage.orEmpty()
                )
            )
        }
    }
}
