/*
 * Reports a Boolean taken from the transport repository's isNPayLinked, evaluated on the io
 * dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class GetSPayTransportExistenceUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<Boolean> {
    /**
     * The result is exactly what isNPayLinked returns, with no caching or default here, so each
     * execute call asks the repository again.
     */
    override suspend fun execute(): Boolean = withContext(dispatcherProvider.io) {
        transportRepository.isNPayLinked()
    }
}
