/*
 * Completes a suspended user-info update lookup from its result callback. Code 0 decodes the body
 * into a GetEzlUserInfoResponse, -9 fails with EzlParentAgreementRequiredException, 1300 fails
 * with EzlNetworkException and any other code fails with EzlApiException. Only the 0 branch wraps
 * its work in runCatching, so a decoding failure still completes cont. The failure branches
 * dereference the message with !! outside any guard.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlUserInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlUserInfoResult
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlNetworkException
import com.pririnor.welritec.payments.transport.exception.EzlParentAgreementRequiredException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString
import logging.Logger

internal class UpdateUserInfoLookupCallback(private val cont: CancellableContinuation<GetEzlUserInfoResponse>) :
    ResultCallback {
    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        Logger.d("updateUserInfoLookup : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
        // This callback has no -40006 case, unlike UserInfoLookupCallback, so that code reaches
        // else and becomes an EzlApiException carrying the raw message.
        when (responseCode) {
            // Decoding runs before resume, so a null or malformed body resumes cont with the
            // decoding exception.
            0 -> cont.resumeWith(runCatching {
                GetEzlUserInfoResponse(
                    requestCode,
                    responseCode,
                    defaultJson.decodeFromString<GetEzlUserInfoResult>(responseMessage!!)
                )
            })
            -9 -> cont.resumeWithException(
                EzlParentAgreementRequiredException(
                    requestCode,
                    responseCode,
                    responseMessage!!
                )
            )
            // This branch and else build their exceptions from responseMessage!!, so a null
            // message throws out of onResult and cont stays suspended.
            1300 -> cont.resumeWithException(
                EzlNetworkException(
                    requestCode,
                    responseCode,
                    responseMessage!!
                )
            )
            else -> cont.resumeWithException(
                EzlApiException(
                    requestCode,
                    responseCode,
                    responseMessage!!
                )
            )
        }
    }

}
