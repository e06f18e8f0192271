/*
 * Passes a signature string to the repository for verification on the IO dispatcher and returns
 * nothing to the caller.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostCardSignatureUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : ParamConsumer<String> {
    /**
     * @param param signature
     **/
    override suspend fun execute(param: String) {
        // Whatever verifySignature returns is discarded here, so only an exception rethrown by
        // withContext tells the caller that the call failed.
        withContext(dispatcherProvider.io) {
            mpmRepository.verifySignature(param)
        }
    }

}
