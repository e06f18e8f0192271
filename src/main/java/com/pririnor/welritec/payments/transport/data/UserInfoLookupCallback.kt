/*
 * Maps the user-info lookup result callback onto a suspended coroutine. Code 0 resumes with a
 * decoded GetEzlUserInfoResponse, -9, -40006 and 1300 each fail with their own exception type, and
 * every other code fails with EzlApiException. The success path catches decoding errors and
 * resumes with them, so cont completes even when the body is bad. The failure paths expect a
 * non-null message.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlUserInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlUserInfoResult
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlAuthorizationRequiredException
import com.pririnor.welritec.payments.transport.exception.EzlNetworkException
import com.pririnor.welritec.payments.transport.exception.EzlParentAgreementRequiredException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString
import logging.Logger

internal class UserInfoLookupCallback(private val cont: CancellableContinuation<GetEzlUserInfoResponse>) :
    ResultCallback {
    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        Logger.d("getUserInfoLookup : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
        // Example: responseCode -40006 with message m resumes cont with
        // EzlAuthorizationRequiredException(requestCode, -40006, m), which the suspended caller
        // receives as a thrown exception.
        when (responseCode) {
            // Decoding runs before resume; a null message or malformed JSON resumes cont with the
            // decoding exception.
            0 -> runCatching {
                // fold resumes with the value on success and with the caught throwable otherwise,
                // which gives the same outcome as passing the Result to resumeWith.
                GetEzlUserInfoResponse(
                    requestCode,
                    responseCode,
                    defaultJson.decodeFromString<GetEzlUserInfoResult>(responseMessage!!)
                )
            }.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
            -9 -> cont.resumeWithException(
                EzlParentAgreementRequiredException(
                    requestCode,
                    responseCode,
                    responseMessage!!
                )
            )
            -40006 -> cont.resumeWithException(
                EzlAuthorizationRequiredException(
                    requestCode,
                    responseCode,
                    responseMessage!!
                )
            )
            // This branch and else, like the -9 and -40006 branches, use responseMessage!! outside
            // runCatching, so a null message throws from onResult without resuming cont.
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
