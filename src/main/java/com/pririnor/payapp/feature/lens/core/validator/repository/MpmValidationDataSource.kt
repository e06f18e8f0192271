/*
 * Abstraction over where bill QR validation results come from, keyed by the raw QR string.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository

import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationResult

interface MpmValidationDataSource {
    suspend fun getBillPayQRCodeValidation(qrCodeContents: String): BillQrCodeValidationResult
}
