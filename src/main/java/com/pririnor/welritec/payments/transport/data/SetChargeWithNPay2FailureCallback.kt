/*
 * Fails the coroutine waiting on an NPay charge confirmation instead of resuming it with a value.
 * invoke first tries to read the message as an EzlErrorResult. If that succeeds, the caller gets
 * an EzlChargeFailedException carrying the parsed code and msg. Otherwise it gets an
 * EzlApiException carrying only the raw text.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.ConfirmNPayChargeResponse
import com.pririnor.welritec.payments.transport.data.model.EzlErrorResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeReserveResult
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlChargeFailedException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

/**
 * 충전 실패 시 처리
 * 충전 실패인 경우 exception 생성 후 반환
 */
internal class SetChargeWithNPay2FailureCallback(
    private val responseMessage: String?,
    private val cont: CancellableContinuation<ConfirmNPayChargeResponse>,
    private val requestCode: Int,
    private val responseCode: Int
) : Function0<Unit> {

    override fun invoke() {
        // Any exception from the null check or the JSON decode is swallowed and turned into null,
        // which selects the generic exception below.
        val responseObj = try {
            defaultJson.decodeFromString<EzlErrorResult>(
                requireNotNull(responseMessage)
            )
        } catch (_: Exception) {
            null
        }
        if (responseObj != null) {
            // Keeps the raw message and passes the parsed code and msg to EzlChargeReserveResult
            // by position, code first.
            cont.resumeWithException(
                EzlChargeFailedException(
                    requestCode = requestCode,
                    responseCode = responseCode,
                    responseMessage = responseMessage!!,
                    result = EzlChargeReserveResult(
                        responseObj.code,
                        responseObj.msg
                    )
                )
            )
        } else {
            // This branch is reached when the message is not valid EzlErrorResult JSON.
            cont.resumeWithException(
                EzlApiException(
                    requestCode = requestCode,
                    responseCode = responseCode,
                    responseMessage = responseMessage!!
                )
            )
        }
    }
}
