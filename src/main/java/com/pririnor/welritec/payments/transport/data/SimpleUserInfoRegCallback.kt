/*
 * Receives the result of a simpleUserInfoReg request and logs it with the request's summary. It
 * then hands the result to TransportRemoteDataSource.dispatchApiResult, along with a
 * SimpleUserInfoRegDone that decodes the message and resumes the same continuation if it is run.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import logging.Logger
import com.pririnor.welritec.payments.transport.data.model.SimpleEzlUserInfoResponse
import kotlinx.coroutines.CancellableContinuation
import payment.request.SimpleUserInfoRequest

/** simpleUserInfoReg 요청 시 사용하는 ResultCallback. */
internal class SimpleUserInfoRegCallback(
    private val request: SimpleUserInfoRequest,
    private val source: TransportRemoteDataSource,
    private val cont: CancellableContinuation<SimpleEzlUserInfoResponse>
) : ResultCallback {
    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        Logger.log("simpleUserInfoReg : ${request.logSummary()}, requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
        // A null responseMessage throws NullPointerException at the !! here, after logging and
        // before dispatch.
        TransportRemoteDataSource.dispatchApiResult(
            source, cont, requestCode, responseCode, responseMessage!!,
            SimpleUserInfoRegDone(cont, requestCode, responseCode, responseMessage)
        )
    }
}
