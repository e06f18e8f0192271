/*
 * Decodes a raw QR payload string into an MpmOrderForm by passing it to
 * MpmPaymentRepository.decodeQrPayload, which runs on the provider's io dispatcher so that the
 * calling coroutine suspends instead of blocking.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.MpmOrderForm
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetUnionPayMerchantInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<String, MpmOrderForm> {

    override suspend fun execute(param: String): MpmOrderForm {
        // withContext returns the repository's result unchanged, and any exception the repository
        // throws propagates out of execute.
        return withContext(dispatcherProvider.io) {
            mpmRepository.decodeQrPayload(param)
        }
    }
}
