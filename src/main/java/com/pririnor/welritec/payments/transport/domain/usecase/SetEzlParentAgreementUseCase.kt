/*
 * Hands a Boolean agreement flag to the transport repository's setEzlAgreement on the IO
 * dispatcher, so callers on any thread can await the write without blocking their own dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetEzlParentAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : ParamConsumer<Boolean> {
    /**
     * The expression body makes setEzlAgreement's result the result of execute, and any exception
     * it throws reaches the caller.
     */
    override suspend fun execute(param: Boolean) = withContext(dispatcherProvider.io) {
        transportRepository.setEzlAgreement(param)
    }
}
