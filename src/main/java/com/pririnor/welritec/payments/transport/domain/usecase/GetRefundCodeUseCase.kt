package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ai.ezl.card.RefundCode

internal class GetRefundCodeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<RefundCode> {
    /**
     * The RefundCode comes from getRefundCode, run on the io dispatcher. Exceptions from the
     * repository surface to the caller of execute.
     */
    override suspend fun execute(): RefundCode = withContext(dispatcherProvider.io) {
        transportRepository.getRefundCode()
    }
}
