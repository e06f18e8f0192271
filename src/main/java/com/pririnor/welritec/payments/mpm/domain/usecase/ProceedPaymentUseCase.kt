/*
 * Wraps MpmPaymentRepository.requestPayment as a SuspendTask that turns an MpmPaymentRequest into
 * a PaymentMethod, with no checks or mapping of its own.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.PaymentMethod

class ProceedPaymentUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<MpmPaymentRequest, PaymentMethod> {

    /**
     * The caller suspends while requestPayment runs on the provider's io dispatcher, then resumes
     * in its own context, and any exception from the repository reaches it unchanged.
     */
    override suspend fun execute(param: MpmPaymentRequest): PaymentMethod {
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestPayment(param)
        }
    }
}
