/*
 * A serializable result envelope: absent keys decode to their defaults, while explicit nulls stay
 * null.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MembershipBaseResult(
    val apiSuccess: Boolean? = false,
    val resultCode: String? = "",
    val failCode: String? = "",
    val message: String? = "",
)
