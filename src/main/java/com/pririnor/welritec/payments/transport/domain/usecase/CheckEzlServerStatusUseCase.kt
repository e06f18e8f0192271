/*
 * Clears the repository's refund state on the IO dispatcher; callers suspend until it finishes and
 * get nothing back.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CheckEzlServerStatusUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendUnitTask {

    override suspend fun execute() {
        // Any exception thrown while clearing propagates to the caller of execute.
        withContext(dispatcherProvider.io) {
            transportRepository.clearRefundState()
        }
    }
}
