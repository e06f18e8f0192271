/*
 * Unregisters the member through the repository on the IO dispatcher, always passing the fixed
 * CONFIRM_WITHDRAWAL request, so callers supply no data and get nothing back.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import com.pririnor.welritec.payments.transport.data.model.UnregisterMemberRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ConfirmEzlWithdrawalUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendUnitTask {

    override suspend fun execute() {
        withContext(dispatcherProvider.io) {
            // Repeated calls send the identical request each time, and any exception from the
            // repository reaches the caller.
            transportRepository.unregisterMember(UnregisterMemberRequest.CONFIRM_WITHDRAWAL)
        }
    }
}
