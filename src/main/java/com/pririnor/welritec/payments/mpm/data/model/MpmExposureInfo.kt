/*
 * Bundles the membership lists with payment and event data; every field has a default, so keys
 * missing from the input decode without error.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmExposureInfo(
    val membership: List<MpmExposureMembership> = emptyList(),
    val i18nMembership: List<MpmExposureMembership> = emptyList(),
    val payment: MpmExposurePayment = MpmExposurePayment(),
    val event: MpmExposureEvent = MpmExposureEvent(),
)
