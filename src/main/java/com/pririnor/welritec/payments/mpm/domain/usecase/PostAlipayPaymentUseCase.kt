/*
 * Submits an AlipayMpmPaymentRequest through MpmPaymentRepository.requestAlipayPayment on the io
 * dispatcher and returns the PaymentMethod that the repository produces.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.PaymentMethod
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostAlipayPaymentUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<AlipayMpmPaymentRequest, PaymentMethod> {

    override suspend fun execute(param: AlipayMpmPaymentRequest): PaymentMethod {
        // The request is forwarded exactly as the caller gave it, since this method neither builds
        // nor checks it. Any exception from the repository surfaces from execute.
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestAlipayPayment(param)
        }
    }
}
