/*
 * Sends an NPayExQrOtc to the remote pay data source for validation and returns its
 * ExQrOtcValidation, running the call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.ExQrOtcValidation
import app.payment.model.NPayExQrOtc
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostExQrOtcValidationUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayExQrOtc, ExQrOtcValidation> {

    /**
     * The caller resumes on its own dispatcher, and any failure is rethrown unwrapped.
     */
    override suspend fun execute(param: NPayExQrOtc): ExQrOtcValidation = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.validateExQrOtc(param)
    }
}
