/*
 * Fetches the stored RSA key from the repository on the dispatcher from dispatcherProvider.io,
 * taking no parameter.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.RsaKey
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEzlRsaKeyUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<RsaKey?> {

    /**
     * A null from getStoredRsaKey is returned unchanged, so every caller must handle a null key
     * before using it.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.getStoredRsaKey()
    }
}
