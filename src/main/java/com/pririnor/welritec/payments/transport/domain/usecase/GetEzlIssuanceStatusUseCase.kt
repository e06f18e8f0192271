/*
 * Reads the card issuance status from the repository on the dispatcher from dispatcherProvider.io,
 * taking no parameter.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.ProvisionStatus
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEzlIssuanceStatusUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<ProvisionStatus?> {
    /**
     * The result type is nullable, so a null from getIssueStatus is returned unchanged and callers
     * must treat it as a possible outcome.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.getIssueStatus()
    }
}
