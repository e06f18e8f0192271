/*
 * Contract for turning a raw bill QR string into the app's validation model.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository

import app.bill.model.BillQRCodeValidation

interface MpmValidationRepository {

    suspend fun getBillQRCodeValidation(qrCodeString: String): BillQRCodeValidation
}
