/*
 * Receives the result of a card-use history request, logs it with the request's date range and
 * forwards it to TransportRemoteDataSource.dispatchApiResult. A HceUseListHandler built from the
 * same values is passed as onEmpty, and dispatchApiResult decides whether it runs.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import logging.Logger
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResponse
import kotlinx.coroutines.CancellableContinuation
import payment.request.HistoryRequest

internal class HceUseListCallback(
    private val request: HistoryRequest,
    private val source: TransportRemoteDataSource,
    private val cont: CancellableContinuation<GetEzlHceUseListResponse>,
) : ResultCallback {

    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        // The trailing 1 in the log text is fixed and is not read from request.
        Logger.i("getHceUseList(${request.startDate}, ${request.endDate}, 1) : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")

        // A null message throws at the assertion before dispatchApiResult is reached, and the
        // handler is built on every result even when onEmpty is never called.
        source.dispatchApiResult(
            cont = cont,
            requestCode = requestCode,
            responseCode = responseCode,
            responseMessage = responseMessage!!,
            onEmpty = HceUseListHandler(cont, requestCode, responseCode, responseMessage)::invoke
        )
    }

}
