/*
 * Runs the transport repository's syncPurseList on the IO dispatcher when execute is called,
 * taking no input and letting the caller suspend until the sync completes or fails.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetHceOwnershipUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendUnitTask {
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.syncPurseList()
    }
}
