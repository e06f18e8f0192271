/*
 * Passes a SyncEzlMemberInfoRequest to the transport repository's saveRefundInfo on the IO
 * dispatcher, so the caller only supplies the request and awaits completion.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.SyncEzlMemberInfoRequest

class SyncEzlMemberInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : ParamConsumer<SyncEzlMemberInfoRequest> {
    /**
     * The request goes to saveRefundInfo exactly as given, with no checks or conversion in this
     * class.
     */
    override suspend fun execute(param: SyncEzlMemberInfoRequest) = withContext(dispatcherProvider.io) {
        transportRepository.saveRefundInfo(param)
    }
}
