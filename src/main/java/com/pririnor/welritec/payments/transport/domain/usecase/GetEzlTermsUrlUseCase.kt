/*
 * Returns the string from the transport repository's getStoredProvisionCode, switching to the io
 * dispatcher for the call.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class GetEzlTermsUrlUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<String> {
    /**
     * withContext suspends the caller until the repository returns, and any exception from it
     * reaches the caller of execute.
     */
    override suspend fun execute(): String = withContext(dispatcherProvider.io) {
        transportRepository.getStoredProvisionCode()
    }
}
