/*
 * Fetches the validation result from the remote source and maps it to the app model. Exceptions
 * from the request or the validity check propagate unchanged.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository

import javax.inject.Inject
import bill.qr.mapper.BillQrCodeValidationResultMapper
import app.bill.model.BillQRCodeValidation

class MpmValidationRepositoryImpl @Inject constructor(
    private val validationRemoteDataSource: MpmValidationRemoteDataSource
) : MpmValidationRepository {

    override suspend fun getBillQRCodeValidation(qrCodeString: String): BillQRCodeValidation {
        return BillQrCodeValidationResultMapper.map(validationRemoteDataSource.getBillPayQRCodeValidation(qrCodeString))
    }
}
