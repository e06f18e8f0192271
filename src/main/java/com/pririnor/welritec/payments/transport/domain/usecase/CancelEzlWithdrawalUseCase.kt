/*
 * Takes no input: each execute call asks the transport repository to unregister the member with
 * the fixed CANCEL_WITHDRAWAL request, on the io dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import com.pririnor.welritec.payments.transport.data.model.UnregisterMemberRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CancelEzlWithdrawalUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendUnitTask {

    override suspend fun execute() {
        withContext(dispatcherProvider.io) {
            // The request is always the same constant, so repeated calls send identical requests,
            // and the repository decides what a repeat does.
            transportRepository.unregisterMember(UnregisterMemberRequest.CANCEL_WITHDRAWAL)
        }
    }
}
