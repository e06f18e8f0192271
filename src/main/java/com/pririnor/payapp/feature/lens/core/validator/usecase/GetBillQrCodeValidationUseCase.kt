/*
 * Looks up a bill QR code validation for a string parameter by handing it to the MPM validation
 * repository on the IO dispatcher.
 */
package com.pririnor.payapp.feature.lens.core.validator.usecase

import app.bill.model.BillQRCodeValidation
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetBillQrCodeValidationUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmValidationRepository: MpmValidationRepository,
) : SuspendExecutor<String, BillQRCodeValidation> {
    /**
     * withContext suspends the caller until the repository call finishes, returns its result
     * unchanged and rethrows any exception it throws.
     */
    override suspend fun execute(param: String) = withContext(dispatcherProvider.ioDispatcher) {
        mpmValidationRepository.getBillQRCodeValidation(param)
    }
}
