/*
 * Suspending task that takes no input and clears EZL state by calling the repository's
 * disconnectEzl, suspending until that call returns.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject

internal class ClearEzlDataUseCase @Inject constructor(
    private val transportRepository: TransportRepository
) : SuspendUnitTask {
    override suspend fun execute() {
        transportRepository.disconnectEzl()
    }
}
