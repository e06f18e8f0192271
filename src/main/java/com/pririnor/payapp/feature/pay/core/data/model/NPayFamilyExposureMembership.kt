/*
 * Serializable title and value pair with no defaults, so decoding requires both fields.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyExposureMembership(
    val title: NPayFamilyMembershipTitle,
    val value: NPayFamilyMembershipValue,
)
