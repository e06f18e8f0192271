/*
 * Suspending task that returns the repository's auto-charge settings as a nullable BankLinkState;
 * null from the repository is passed to the caller as is, with no default substituted.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import ai.ezl.card.BankLinkState

class GetEzlUserInfoStateUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : SuspendResultTask<BankLinkState?> {
    override suspend fun execute(): BankLinkState? {
        return transportRepository.getAutoChargeSettings()
    }
}
