/*
 * Clears the transport repository's cache on the IO dispatcher, as a task that takes no input.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class DisagreeNPayTransportTermsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendUnitTask {

    /**
     * Returns whatever clearCache yields once it completes on the IO dispatcher; failures reach
     * the caller.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.clearCache()
    }
}
