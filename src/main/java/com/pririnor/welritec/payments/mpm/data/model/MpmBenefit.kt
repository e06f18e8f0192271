/*
 * Serializable benefit record; fields missing from input decode to empty strings, false or zero.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmBenefit(
    val ruleType: String = "",
    val membershipType: String = "",
    val existMembership: Boolean = false,
    val existBenefit: Boolean = false,
    val benefitAmount: Int = 0
)
