/*
 * Turns a SimpleUserInfoRequest into a SimpleUserInfo by passing it to the transport repository's
 * getTransportBalance on the io dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.SimpleUserInfoRequest
import ai.ezl.card.SimpleUserInfo

class GetSimpleEzlUserInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<SimpleUserInfoRequest, SimpleUserInfo> {
    /**
     * The request goes through as is, and the repository's result comes back unchanged; exceptions
     * from getTransportBalance propagate out of execute.
     */
    override suspend fun execute(param: SimpleUserInfoRequest): SimpleUserInfo = withContext(dispatcherProvider.io) {
        transportRepository.getTransportBalance(param)
    }
}
