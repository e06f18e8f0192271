/*
 * Resets the transport repository's setup on the IO dispatcher, taking no input.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class DisagreeEzlTermsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendUnitTask {

    /**
     * withContext suspends the caller until resetSetup returns, and any exception it throws
     * propagates out of execute.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.resetSetup()
    }
}
