/*
 * Suspending task that returns the repository's transport terms list as is; it adds no dispatcher
 * switch or filtering, so repository threading and exceptions reach the caller directly.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import ai.ezl.card.TransportTermsInfo

internal class EzlDefaultUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : SuspendResultTask<List<TransportTermsInfo>> {
    override suspend fun execute(): List<TransportTermsInfo> {
        return transportRepository.getTransportTerms()
    }
}
