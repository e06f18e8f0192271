/*
 * Reads a SyncHistoryInfo from the transport repository's getPurseInfo on the IO dispatcher and
 * returns it, taking no input from the caller.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ai.ezl.card.SyncHistoryInfo

class SyncTransportHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<SyncHistoryInfo> {
    /**
     * The caller suspends while getPurseInfo runs on the IO dispatcher and then resumes on its own
     * context with the result.
     */
    override suspend fun execute(): SyncHistoryInfo = withContext(dispatcherProvider.io) {
        transportRepository.getPurseInfo()
    }
}
