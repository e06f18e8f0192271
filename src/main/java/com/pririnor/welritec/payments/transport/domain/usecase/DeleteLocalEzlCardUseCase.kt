/*
 * Clears the repository's purse data on the IO dispatcher; callers suspend until it completes and
 * receive no result.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteLocalEzlCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendUnitTask {

    override suspend fun execute() {
        // The use case makes this single repository call and passes no arguments.
        withContext(dispatcherProvider.io) {
            transportRepository.clearPurseData()
        }
    }
}
