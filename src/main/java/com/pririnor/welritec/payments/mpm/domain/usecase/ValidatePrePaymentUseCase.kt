/*
 * Wraps MpmPaymentRepository.requestPrePayment as a SuspendTask that turns an MpmPrePaymentRequest
 * into a PaySession, adding nothing beyond the dispatcher switch.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.PaySession

class ValidatePrePaymentUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<MpmPrePaymentRequest, PaySession> {

    /**
     * The repository call runs inside withContext on the provider's io dispatcher; execute returns
     * its PaySession directly, and any exception it throws reaches the caller.
     */
    override suspend fun execute(param: MpmPrePaymentRequest): PaySession {
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestPrePayment(param)
        }
    }
}
