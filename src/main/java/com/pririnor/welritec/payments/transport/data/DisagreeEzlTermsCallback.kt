/*
 * Logs the result and hands the continuation, the codes, the message and a DisagreeEzlTermsLambda
 * bound to that same continuation to TransportRemoteDataSource.dispatchApiResult, which then
 * decides how cont is completed.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import payment.request.CommonResponse

internal class DisagreeEzlTermsCallback(
    private val source: TransportRemoteDataSource,
    private val cont: CancellableContinuation<CommonResponse>
) : ResultCallback {
    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        Logger.d("requestIssuedInit : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
        // The !! runs before this call, so a null message throws out of onResult and nothing is
        // dispatched.
        source.dispatchApiResult(
            cont,
            requestCode,
            responseCode,
            responseMessage!!,
            DisagreeEzlTermsLambda(cont, requestCode, responseCode, responseMessage)
        )
    }
}
