/*
 * Fetches an Alipay auth code through MpmPaymentRepository.getAlipayAuthCode. The call takes no
 * input and runs on the io dispatcher, so the calling coroutine suspends instead of blocking.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.AlipayMpmAuthCode
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostAlipayAuthCodeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendResultTask<AlipayMpmAuthCode> {
    /**
     * Any failure thrown by the repository propagates out of execute.
     */
    override suspend fun execute(): AlipayMpmAuthCode = withContext(dispatcherProvider.io) {
        mpmRepository.getAlipayAuthCode()
    }
}
