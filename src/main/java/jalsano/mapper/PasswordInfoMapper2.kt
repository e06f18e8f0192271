/*
 * Converts password information between PasswordInfo2 and PasswordInfoModel, in both directions.
 * Its single flag is named isPasswordEnableValue on one side and passwordEnable on the other; only
 * the name changes.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.PasswordInfoModel
import payapp.auth.PasswordInfo2

object PasswordInfoMapper2 : Mapper<PasswordInfo2, PasswordInfoModel> {

    override fun map(from: PasswordInfo2): PasswordInfoModel {
        return PasswordInfoModel(
            passwordEnable = from.isPasswordEnableValue
        )
    }

    override fun reverse(from: PasswordInfoModel): PasswordInfo2 {
        return PasswordInfo2(
            isPasswordEnableValue = from.passwordEnable
        )
    }
}
