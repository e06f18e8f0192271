/*
 * Holds one session key string for kotlinx serialization.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Having no default, decoding fails when sessionKey is missing.
 */
@Serializable
data class SessionKey(
    val sessionKey: String
)
