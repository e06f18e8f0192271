/*
 * Converts payment password information between the PayPwInfo entity and PayPwInfoModel, in both
 * directions. Both types share the same eight field names, covering the member's name and id,
 * first-use state, password, voice keypad and biometrics settings. map and reverse copy each field
 * unchanged.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.PayPwInfoModel
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PayPwInfo

object PayPwInfoMapper2 : Mapper<PayPwInfo, PayPwInfoModel> {

    /**
     * Every field passes under the same name, so a field added to both types must be added here
     * and in reverse as well.
     */
    override fun map(from: PayPwInfo): PayPwInfoModel {
        return PayPwInfoModel(
            memberName = from.memberName,
            naverId = from.naverId,
            firstUser = from.firstUser,
            passwordEnable = from.passwordEnable,
            passwordTrialOver = from.passwordTrialOver,
            voiceKeypad = from.voiceKeypad,
            biometricsEnable = from.biometricsEnable,
            isSetBiometrics = from.isSetBiometrics
        )
    }

    override fun reverse(from: PayPwInfoModel): PayPwInfo {
        return PayPwInfo(
            memberName = from.memberName,
            naverId = from.naverId,
            firstUser = from.firstUser,
            passwordEnable = from.passwordEnable,
            passwordTrialOver = from.passwordTrialOver,
            voiceKeypad = from.voiceKeypad,
            biometricsEnable = from.biometricsEnable,
            isSetBiometrics = from.isSetBiometrics
        )
    }
}
