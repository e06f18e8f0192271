/*
 * Decodes an Alipay QR request into an order form by handing it to the repository's decodeAlipayQr
 * on the IO dispatcher. The caller suspends rather than blocks.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.MpmOrderForm
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DecodeAlipayCodeValueUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<AlipayMpmDecodeRequest, MpmOrderForm> {
    override suspend fun execute(param: AlipayMpmDecodeRequest) =
        withContext(dispatcherProvider.io) {
            mpmRepository.decodeAlipayQr(param)
        }
}
