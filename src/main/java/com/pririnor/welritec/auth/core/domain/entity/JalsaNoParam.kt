/*
 * Bundles a session key, pay-password info and keyboard into one value that can be passed as
 * java.io.Serializable.
 */
package com.pririnor.welritec.auth.core.domain.entity

import java.io.Serializable

data class JalsaNoParam(
    val sessionKey: String,
    val payPwInfo: PayPwInfo,
    val keyboard: Keyboard
) : Serializable
