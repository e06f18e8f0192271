/*
 * Identifies an Alipay code value. The string parameter is wrapped in an AlipayMpmIdentifyRequest
 * and sent through MpmPaymentRepository.identifyAlipay on the io dispatcher, and the resulting
 * AlipayMpmIdentification is returned as is.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.AlipayMpmIdentification
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class IdentifyAlipayCodeValueUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<String, AlipayMpmIdentification> {

    override suspend fun execute(param: String): AlipayMpmIdentification {
        return withContext(dispatcherProvider.io) {
            // The request is built inside withContext, so its construction also runs on the io
            // dispatcher, and the string is not checked before it is wrapped.
            val request = AlipayMpmIdentifyRequest(codeValue = param)
            mpmRepository.identifyAlipay(request)
        }
    }
}
