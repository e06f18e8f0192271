/*
 * Suspending task that reports the repository's isIssued result as a nullable Boolean, so callers
 * must handle null separately from false.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject

class IsEzlRegisteredUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : SuspendResultTask<Boolean?> {
    override suspend fun execute(): Boolean? {
        return transportRepository.isIssued()
    }
}
