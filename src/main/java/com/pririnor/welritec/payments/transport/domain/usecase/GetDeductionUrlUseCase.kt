/*
 * Looks up a deduction URL for a given string through the transport repository, on the IO
 * dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class GetDeductionUrlUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<String, String> {

    /**
     * Every call reaches getDeductionUrl; its result or exception passes straight back to the
     * caller.
     */
    override suspend fun execute(param: String): String = withContext(dispatcherProvider.io) {
        transportRepository.getDeductionUrl(param)
    }
}
