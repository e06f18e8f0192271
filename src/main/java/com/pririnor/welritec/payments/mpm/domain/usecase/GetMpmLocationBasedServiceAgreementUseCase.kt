/*
 * Reads the repository's ProvisionState with no input, switching to the injected io dispatcher for
 * the call.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.ProvisionState

class GetMpmLocationBasedServiceAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendResultTask<ProvisionState> {

    override suspend fun execute(): ProvisionState {
        // withContext suspends until the repository returns and hands its value, or its exception,
        // straight back to the caller.
        return withContext(dispatcherProvider.io) {
            mpmRepository.getProvisionState()
        }
    }
}
