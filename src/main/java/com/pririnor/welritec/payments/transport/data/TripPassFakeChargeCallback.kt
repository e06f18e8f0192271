/*
 * Receives the setTripPassFakeCharge result and logs the three values. It passes them to
 * TransportRemoteDataSource.dispatchApiResult along with a TripPassFakeChargeDone built from the
 * same values and continuation.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import logging.Logger
import kotlinx.coroutines.CancellableContinuation
import payment.request.CommonResponse

/** setTripPassFakeCharge 요청 시 사용하는 ResultCallback. */
internal class TripPassFakeChargeCallback(
    private val source: TransportRemoteDataSource,
    private val cont: CancellableContinuation<CommonResponse>
) : ResultCallback {
    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        Logger.log("setTripPassFakeCharge : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
        // The !! throws NullPointerException on a null responseMessage, so a null message never
        // reaches dispatch.
        TransportRemoteDataSource.dispatchApiResult(
            source, cont, requestCode, responseCode, responseMessage!!,
            TripPassFakeChargeDone(cont, requestCode, responseCode, responseMessage)
        )
    }
}
