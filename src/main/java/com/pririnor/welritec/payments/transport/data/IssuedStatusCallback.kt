/*
 * Turns an issue-status result callback into the outcome of a suspended coroutine. After logging,
 * responseCode selects the outcome: a status decoded from the body, an empty
 * GetEzlIssueStatusResult, an EzlNetworkException or an EzlApiException. Only -6 and -3 read the
 * message as JSON.
 */
package com.pririnor.welritec.payments.transport.data

import app.config4.ResultCallback
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlIssueStatusResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlIssueStatusResult
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlNetworkException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString
import logging.Logger

internal class IssuedStatusCallback(
    private val cont: CancellableContinuation<GetEzlIssueStatusResponse>
) : ResultCallback {

    override fun onResult(requestCode: Int, responseCode: Int, responseMessage: String?) {
        Logger.d("getIssuedStatus : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
        // Code 0 has no branch and falls to else, which fails with EzlApiException. For -6 and -3,
        // decoding runs before resume with nothing catching it, so a null or malformed body throws
        // out of onResult and leaves cont suspended.
        when (responseCode) {
            -6, -3 -> cont.resume(
                GetEzlIssueStatusResponse(
                requestCode,
                responseCode,
                defaultJson.decodeFromString<GetEzlIssueStatusResult>(responseMessage!!)
                )
            )
            // 1300 is reported with EzlNetworkException, a separate type from the EzlApiException
            // used in the else branch.
            1300 -> cont.resumeWithException(
                EzlNetworkException(
                requestCode,
                responseCode,
                responseMessage!!
            )
            )
            // These codes resolve with an empty status instead of failing
            4107,
            4101,
            4102 -> cont.resume(
                GetEzlIssueStatusResponse(
                requestCode,
                responseCode,
                GetEzlIssueStatusResult()
            )
            )
            else -> {
                // Every unlisted code ends here and carries the raw message; with a null message,
                // the !! throws first and cont is never resumed.
                cont.resumeWithException(
                EzlApiException(requestCode, responseCode, responseMessage!!)
                )
            }
        }
    }
}
