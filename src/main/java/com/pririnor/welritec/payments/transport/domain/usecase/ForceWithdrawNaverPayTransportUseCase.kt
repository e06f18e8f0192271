/*
 * Takes one string and hands it to the repository's registerEzlCard on the IO dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class ForceWithdrawNaverPayTransportUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : ParamConsumer<String> {

    /**
     * param is passed through unchanged, even when empty; the caller suspends until
     * registerEzlCard returns.
     */
    override suspend fun execute(param: String) = withContext(dispatcherProvider.io) {
        transportRepository.registerEzlCard(param)
    }
}
