/*
 * Finishes a terms-URL request so that cont is resumed on both success and decode failure. The
 * Deduction, FeeInfo, HceUseList and RefundCode handlers instead let decode errors escape invoke.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsUrlResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsUrlResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

/**
 * Decodes the terms URL result and resumes cont with it. A decode failure resumes cont with the
 * exception.
 */
internal class ZalbenixTermUrlHandler(
    private val cont: CancellableContinuation<GetEzlTermsUrlResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String,
) : Function0<Unit> {

    override fun invoke() {
        // Only decoding and wrapping sit inside try, so an exception thrown by resume itself is
        // not sent to resumeWithException.
        val response = try {
            defaultJson.decodeFromString<GetEzlTermsUrlResult>(responseMessage).let {
                GetEzlTermsUrlResponse(requestCode, responseCode, it)
            }
        } catch (e: Exception) {
            cont.resumeWithException(e)
            // The return prevents a second resume, which a CancellableContinuation rejects with
            // IllegalStateException.
            return
        }
        cont.resume(response)
    }
}
