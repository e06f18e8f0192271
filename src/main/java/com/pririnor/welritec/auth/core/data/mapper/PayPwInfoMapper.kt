/*
 * Copies the eight password-screen info fields between the PayPwInfo entity and PayPwInfoModel, in
 * both directions, with no conversion or defaults applied.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.PayPwInfoModel
import com.pririnor.welritec.auth.core.domain.entity.PayPwInfo
import com.pririnor.welritec.core.support.Mapper

object PayPwInfoMapper : Mapper<PayPwInfo, PayPwInfoModel> {
    /**
     * The field lists in map and reverse mirror each other. A field added to both classes must be
     * added to both functions for its value to survive a round trip.
     */
    override fun map(from: PayPwInfo) = PayPwInfoModel(
        memberName = from.memberName,
        naverId = from.naverId,
        firstUser = from.firstUser,
        passwordEnable = from.passwordEnable,
        passwordTrialOver = from.passwordTrialOver,
        voiceKeypad = from.voiceKeypad,
        biometricsEnable = from.biometricsEnable,
        isSetBiometrics = from.isSetBiometrics
    )

    /**
     * Rebuilds the entity from the model using the same eight names, including the biometric and
     * voice-keypad flags.
     */
    override fun reverse(from: PayPwInfoModel) = PayPwInfo(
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
