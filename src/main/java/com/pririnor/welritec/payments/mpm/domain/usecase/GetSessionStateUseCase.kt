/*
 * Reads the PaymentSessionState for a string key from MpmPaymentRepository, running the call on
 * the injected io dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetSessionStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<String, PaymentSessionState> {

    /**
     * The caller suspends until the repository returns; nothing here catches errors, so any
     * exception the repository throws reaches the caller unchanged.
     */
    override suspend fun execute(param: String): PaymentSessionState {
        return withContext(dispatcherProvider.io) {
            mpmRepository.getPaymentSessionState(param)
        }
    }
}
