/*
 * Holds one member's payment-password and biometric flags as an immutable value.
 */
package com.pririnor.welritec.auth.core.domain.entity

import java.io.Serializable

/**
 * This annotation is kotlinx's, while the java.io.Serializable supertype below also allows Java
 * serialization.
 */
@kotlinx.serialization.Serializable
data class PayPwInfo(
    val memberName: String,
    val naverId: String,
    val firstUser: Boolean,
    val passwordEnable: Boolean,
    val passwordTrialOver: Boolean,
    val voiceKeypad: Boolean,
    val biometricsEnable: Boolean,
    val isSetBiometrics: Boolean
): Serializable
