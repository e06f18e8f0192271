/*
 * Fails a suspended refund request by resuming its continuation with an EzlRefundException built
 * from the three values captured at construction.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.payments.transport.data.model.SetEzlRefundResponse
import com.pririnor.welritec.payments.transport.exception.EzlRefundException
import kotlinx.coroutines.CancellableContinuation

/** setRefund 실패 콜백. [EzlRefundException]으로 재개. */
internal class SetRefundFailure(
    private val cont: CancellableContinuation<SetEzlRefundResponse>,
    private val requestCode: Int,
    private val responseCode: Int,
    private val responseMessage: String
) : (Int, Int, String) -> Unit {
    override fun invoke(param1: Int, param2: Int, param3: String) {
        // The three invoke arguments are not read, so the exception always carries the
        // constructor's requestCode, responseCode and responseMessage.
        cont.resumeWith(
            Result.failure(EzlRefundException(requestCode, responseCode, responseMessage))
        )
    }
}
