/*
 * Suspending task with no input or result that asks the repository to refresh its state and
 * suspends until refreshState returns.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject

internal class SyncEzlDataUseCase @Inject constructor(
    private val transportRepository: TransportRepository
) : SuspendUnitTask {
    override suspend fun execute() {
        transportRepository.refreshState()
    }
}
