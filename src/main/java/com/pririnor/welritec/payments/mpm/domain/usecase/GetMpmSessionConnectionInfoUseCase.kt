/*
 * Fetches MpmSessionConnectionInfo for a string key by calling the repository's getReservation on
 * the injected io dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.MpmSessionConnectionInfo

class GetMpmSessionConnectionInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<String, MpmSessionConnectionInfo> {

    /**
     * param goes to getReservation unchanged; nothing here checks it, so an empty string reaches
     * the repository as is.
     */
    override suspend fun execute(param: String): MpmSessionConnectionInfo {
        return withContext(dispatcherProvider.io) {
            mpmRepository.getReservation(param)
        }
    }
}
