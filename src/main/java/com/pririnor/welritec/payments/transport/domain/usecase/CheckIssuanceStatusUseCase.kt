/*
 * Reports whether the repository holds an EZL registration, querying it on the IO dispatcher and
 * returning its Boolean unchanged to the suspended caller.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CheckIssuanceStatusUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendResultTask<Boolean> {

    override suspend fun execute(): Boolean {
        // withContext returns the block's last value, so the repository's answer becomes the
        // result of execute.
        return withContext(dispatcherProvider.io) {
            transportRepository.isEzlRegistered()
        }
    }
}
