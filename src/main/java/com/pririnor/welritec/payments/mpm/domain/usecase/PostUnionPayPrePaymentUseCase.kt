/*
 * Sends one UnionPay pre-payment request through the repository on the dispatcherProvider.io
 * dispatcher and returns the PaySession it yields, so callers can run it from any coroutine
 * context.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostUnionPayPrePaymentUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<UnionPayMpmPrePaymentRequest, PaySession> {

    override suspend fun execute(param: UnionPayMpmPrePaymentRequest): PaySession {
        // Exceptions from the repository reach the caller unchanged, and the caller resumes in its
        // own context once the result returns.
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestUnionPayPrePayment(param)
        }
    }
}
