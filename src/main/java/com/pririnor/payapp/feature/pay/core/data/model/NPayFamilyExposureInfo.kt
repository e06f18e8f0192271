/*
 * Holds family exposure data as one serializable record made of membership lists, a payment
 * section and an event section.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any field is absent.
 */
@Serializable
data class NPayFamilyExposureInfo(
    val membership: List<NPayFamilyExposureMembership> = emptyList(),
    val i18nMembership: List<NPayFamilyExposureMembership> = emptyList(),
    val payment: NPayFamilyExposurePayment = NPayFamilyExposurePayment(),
    val event: NPayFamilyExposureEvent = NPayFamilyExposureEvent(),
)
