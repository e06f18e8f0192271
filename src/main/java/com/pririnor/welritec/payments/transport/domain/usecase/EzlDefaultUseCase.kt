package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject

internal class EzlDefaultUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : SuspendResultTask<List<TransportTerm>> {
    /**
     * The return type is non-null, so an empty list, not null, represents no terms.
     */
    override suspend fun execute(): List<TransportTerm> {
        return transportRepository.getTransportTerms()
    }
}
