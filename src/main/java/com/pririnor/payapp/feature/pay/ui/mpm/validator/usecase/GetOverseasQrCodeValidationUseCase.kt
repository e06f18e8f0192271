/*
 * Checks an overseas payment QR code by running the repository's validation on the IO dispatcher
 * and returning the MpmOverseasPaymentPayload it produces.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.usecase

import com.pririnor.payapp.core.dispatcher.DispatcherProvider
import com.pririnor.payapp.feature.pay.ui.mpm.validator.entity.MpmOverseasPaymentPayload
import com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.MpmValidatorRepository
import kotlinx.coroutines.withContext

 /** 해외결제 QR 코드 검증 */
class GetOverseasQrCodeValidationUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: MpmValidatorRepository
) {
    suspend fun execute (qrCode: String): MpmOverseasPaymentPayload {
        // The caller resumes on its own dispatcher with the payload, and repository failures
        // surface as exceptions.
        return withContext(dispatcherProvider.io()) {
            repository.validateOverseasQrCode(qrCode)
        }
    }
}
