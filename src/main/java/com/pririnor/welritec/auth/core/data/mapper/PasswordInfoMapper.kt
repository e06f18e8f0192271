/*
 * Carries the single passwordEnable value between PasswordInfo and PasswordInfoModel, in either
 * direction.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.PasswordInfoModel
import com.pririnor.welritec.auth.core.domain.entity.PasswordInfo
import com.pririnor.welritec.core.support.Mapper

object PasswordInfoMapper : Mapper<PasswordInfo, PasswordInfoModel> {
    /**
     * map and reverse are exact mirrors.
     */
    override fun map(from: PasswordInfo) = PasswordInfoModel(
        passwordEnable = from.passwordEnable
    )

    override fun reverse(from: PasswordInfoModel) = PasswordInfo(
        passwordEnable = from.passwordEnable
    )
}
