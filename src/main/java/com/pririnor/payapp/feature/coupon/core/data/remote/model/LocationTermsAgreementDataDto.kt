/*
 * Serializable payload that pairs an agreement flag with a link string; neither field has a
 * default, so both must be present in the input.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationTermsAgreementDataDto(
    val isAgreed: Boolean,
    val locationBasedServiceProvisionLink: String,
)
