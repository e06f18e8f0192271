/*
 * Runs the transport repository's unlinkEzl on the IO dispatcher and exposes it as a task with no
 * arguments.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendUnitTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class RegisterEzlCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendUnitTask {
    /**
     * Nothing is passed in, so the repository call alone decides what changes.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.unlinkEzl()
    }
}
