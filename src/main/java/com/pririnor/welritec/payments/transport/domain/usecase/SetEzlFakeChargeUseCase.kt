/*
 * Stores an amount string through the transport repository's saveEzlAmount and runs the call on
 * the IO dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class SetEzlFakeChargeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : ParamConsumer<String> {
    /**
     * The string is passed on as given, without parsing or checks, so its format must suit
     * saveEzlAmount.
     */
    override suspend fun execute(param: String) = withContext(dispatcherProvider.io) {
        transportRepository.saveEzlAmount(param)
    }
}
