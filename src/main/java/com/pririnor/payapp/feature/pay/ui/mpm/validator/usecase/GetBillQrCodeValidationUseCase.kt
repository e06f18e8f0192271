/*
 * Validates a bill QR code string by passing it to the repository on the IO dispatcher and
 * returning the repository's result unchanged.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.usecase

import com.pririnor.payapp.core.dispatcher.DispatcherProvider
import com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.MpmValidatorRepository
import kotlinx.coroutines.withContext
import validation.BillQrCodeValidationResult

/** Bill QR 코드 검증 */
class GetBillQrCodeValidationUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: MpmValidatorRepository
) {
    suspend fun execute(qrCode: String): BillQrCodeValidationResult {
        // withContext suspends the caller until the repository returns and rethrows any exception
        // it throws.
        return withContext(dispatcherProvider.io()) {
            repository.validateBillQrCode(qrCode)
        }
    }
}
