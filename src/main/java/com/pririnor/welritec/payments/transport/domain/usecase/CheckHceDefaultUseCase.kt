/*
 * Reports whether the repository considers this app the default HCE app, querying it on the IO
 * dispatcher and handing the Boolean back.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CheckHceDefaultUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendResultTask<Boolean> {

    override suspend fun execute(): Boolean {
        // Each execute call queries the repository anew; the use case keeps no copy of the answer.
        return withContext(dispatcherProvider.io) {
            transportRepository.isHceDefaultApp()
        }
    }
}
