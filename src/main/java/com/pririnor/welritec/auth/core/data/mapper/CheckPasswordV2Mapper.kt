/*
 * Converts a password-check result between CheckPasswordV2 and CheckPasswordV2Model by copying its
 * five fields unchanged.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.CheckPasswordV2Model
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.core.support.Mapper

object CheckPasswordV2Mapper: Mapper<CheckPasswordV2, CheckPasswordV2Model> {
    /**
     * No field is validated or defaulted here. errorCount, failCode and message pass through
     * exactly as given, so any interpretation of them happens elsewhere.
     */
    override fun map(from: CheckPasswordV2) = CheckPasswordV2Model(
        secret = from.secret,
        code = from.code,
        errorCount = from.errorCount,
        failCode = from.failCode,
        message = from.message
    )

    override fun reverse(from: CheckPasswordV2Model) = CheckPasswordV2(
        secret = from.secret,
        code = from.code,
        errorCount = from.errorCount,
        failCode = from.failCode,
        message = from.message
    )
}
