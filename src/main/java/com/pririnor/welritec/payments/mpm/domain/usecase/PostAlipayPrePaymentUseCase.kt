/*
 * Sends an Alipay pre-payment request through the repository and returns the PaySession it
 * produces, so one execute call is the whole flow.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostAlipayPrePaymentUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<AlipayMpmPrePaymentRequest, PaySession> {
    override suspend fun execute(param: AlipayMpmPrePaymentRequest): PaySession {
        // withContext runs the repository call on the provider's IO dispatcher and suspends the
        // caller until it finishes, so the PaySession or any thrown exception reaches the caller
        // unchanged.
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestAlipayPrePayment(param)
        }
    }
}
