/*
 * Pairs a membership title with its value; both fall back to defaults when absent from decoded
 * input.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmExposureMembership(
    val title: MpmMembershipTitle = MpmMembershipTitle(),
    val value: MpmMembershipValue = MpmMembershipValue(),
)
