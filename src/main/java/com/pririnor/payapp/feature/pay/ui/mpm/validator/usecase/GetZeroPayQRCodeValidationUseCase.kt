/*
 * Validates a ZeroPay QR code string on the IO dispatcher through MpmValidatorRepository and
 * returns its ZeroPayQrCodeValidationResult as is.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.usecase

import com.pririnor.payapp.core.dispatcher.DispatcherProvider
import com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.MpmValidatorRepository
import kotlinx.coroutines.withContext
import validation.ZeroPayQrCodeValidationResult

/** ZeroPay QR 코드 검증 */
class GetZeroPayQRCodeValidationUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: MpmValidatorRepository
) {
    suspend fun execute(qrCode: String) : ZeroPayQrCodeValidationResult {
        // No checks happen here, so the string reaches the repository untouched, even when it is
        // empty.
        return withContext(dispatcherProvider.io()) {
            repository.validateZeroPayQrCode(qrCode)
        }
    }
}
