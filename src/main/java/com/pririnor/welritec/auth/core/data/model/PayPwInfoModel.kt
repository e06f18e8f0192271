/*
 * Holds a member's pay password, keypad and biometric flags for kotlinx serialization.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty string or false through the defaults.
 */
@Serializable
data class PayPwInfoModel(
    val memberName: String = "",

    val naverId: String = "",

    val firstUser: Boolean = false,

    val passwordEnable: Boolean = false,

    val passwordTrialOver: Boolean = false,

    val voiceKeypad: Boolean = false,

    val biometricsEnable: Boolean = false,

    val isSetBiometrics: Boolean = false
)
