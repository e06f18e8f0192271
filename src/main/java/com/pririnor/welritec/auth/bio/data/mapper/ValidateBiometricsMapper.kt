/*
 * Converts between the biometrics validation result entity and its data model. Code, failure code
 * and message are copied one to one, in both directions.
 */
package com.pririnor.welritec.auth.bio.data.mapper

import com.pririnor.welritec.auth.bio.data.model.ValidateBiometricsModel
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsResult
import com.pririnor.welritec.core.support.Mapper

internal object ValidateBiometricsMapper : Mapper<ValidateBiometricsResult, ValidateBiometricsModel> {
    override fun map(from: ValidateBiometricsResult) =
        ValidateBiometricsModel(code = from.code, failCode = from.failCode, message = from.message)

    override fun reverse(from: ValidateBiometricsModel) =
        ValidateBiometricsResult(code = from.code, failCode = from.failCode, message = from.message)
}
