/*
 * Bundles a session key, password info and keyboard into one java.io.Serializable value, so all
 * three fields must serialize too.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import java.io.Serializable

data class JalsaNoParam(
    val sessionKey: String,
    val payPwInfo: PayPwInfo,
    val keyboard: Keyboard,
) : Serializable
