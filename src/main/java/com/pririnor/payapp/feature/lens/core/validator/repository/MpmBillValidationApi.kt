/*
 * Retrofit contract that posts wrapped bill QR contents as the request body and suspends until the
 * server's validation result is decoded.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository

import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationRequest
import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationResult
import retrofit2.http.Body
import retrofit2.http.POST

interface MpmBillValidationApi {

    @POST("api/qr/register")
    suspend fun registerQrCode(
        @Body request: BillQrCodeValidationRequest
    ): BillQrCodeValidationResult
}
