package com.pririnor.welritec.payments.core.exception

import app.payment.error.ErrorDetail
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo

/**
 * This does not extend WelriTecPaymentsApiException, so its flags and catch checks do not apply
 * here. exposureInfo is required.
 */
class WelriTecPaymentsServerCustomException(
    val apiName: String,
    val gwCode: String,
    val gwMessage: String,
    val resultCode: String = "",
    val resultMessage: String = "",
    val failExtras: ErrorDetail? = null,
    val exposureInfo: WelriTecCustomErrorExposureInfo
) : RuntimeException()
