/*
 * Reads the account's EzlCardInfo from the transport repository on the IO dispatcher, taking no
 * input.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import ai.ezl.card.EzlCardInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEzlCardInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<EzlCardInfo> {

    /**
     * Each call queries getAccountInfo again; being public rather than internal, this task can be
     * used outside its module.
     */
    override suspend fun execute(): EzlCardInfo = withContext(dispatcherProvider.io) {
        transportRepository.getAccountInfo()
    }
}
