/*
 * Serializable record whose every property has a default, so kotlinx decoding fills any missing
 * key with an empty string or false.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayPwInfoModel (
    val memberName: String = "",
    val naverId: String = "",
    val firstUser: Boolean = false,
    val passwordEnable: Boolean = false,
    val passwordTrialOver: Boolean = false,
    val voiceKeypad: Boolean = false,
    val biometricsEnable: Boolean = false,
    val isSetBiometrics: Boolean = false
)
