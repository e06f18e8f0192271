/*
 * Passes the given string unchanged to the transport repository as provision codes, with no checks
 * on it.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AgreeChangedEzlTermsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : ParamConsumer<String> {

    override suspend fun execute(param: String) {
        // Runs the repository call on the provider's io dispatcher, and execute suspends until the
        // call returns.
        withContext(dispatcherProvider.io) {
            transportRepository.saveProvisionCodes(param)
        }
    }
}
