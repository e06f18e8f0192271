/*
 * Passes a string to the repository's getQrPayloadInfo on the dispatcherProvider.io dispatcher and
 * returns the AuthCodeResult it yields.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.AuthCodeResult
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostUnionPayAuthCodeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<String, AuthCodeResult> {

    /**
     * The string is not checked here for being empty or for its format. Any error is raised by the
     * repository and reaches the caller unchanged.
     */
    override suspend fun execute(param: String): AuthCodeResult {
        return withContext(dispatcherProvider.io) {
            mpmRepository.getQrPayloadInfo(param)
        }
    }
}
