/*
 * Wraps the QR string in a request, calls the registration endpoint and passes on only results
 * that report validity.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository

import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationRequest
import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationResult
import javax.inject.Inject

class MpmValidationRemoteDataSource @Inject constructor(
    private val mpmBillValidationApi: MpmBillValidationApi
) : MpmValidationDataSource {
    override suspend fun getBillPayQRCodeValidation(qrCodeContents: String): BillQrCodeValidationResult {
        val result = mpmBillValidationApi.registerQrCode(BillQrCodeValidationRequest(qrCodeContents))

        // An invalid result becomes an IllegalArgumentException carrying the raw QR contents, so
        // callers must handle failure as an exception.
        if (result.isValid.not()) {
            throw IllegalArgumentException("bill qr code is not valid. $qrCodeContents")
        }
        return result
    }
}
