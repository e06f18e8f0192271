/*
 * Builds an ExQrOtcValidation from an OTC validation response, with isInit always false and
 * success meaning the failCode is empty.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.ExQrOtcValidation
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrOtcValidationResult
import com.pririnor.payapp.feature.pay.core.data.model.SilentPhoneNumberCheckResultModel

internal object NPayExQrOtcValidationResultMapper : OneWayMapper<NPayExQrOtcValidationResult, ExQrOtcValidation> {
    override fun map(from: NPayExQrOtcValidationResult): ExQrOtcValidation = ExQrOtcValidation(
        isInit = false,
        isSuccess = from.failCode.isEmpty(),
        phoneNumberCheckResult = if (from.phoneNumberCheckResult != SilentPhoneNumberCheckResultModel.empty) {
            // Reached only when the check result differs from the model's empty instance; an equal
            // one means no check was returned and becomes null.
            SilentPhoneNumberCheckResultMapper.map(from.phoneNumberCheckResult)
        } else {
            null
        }
    )
}
