/*
 * Serializable ApiResponse implementation that carries code, message and a
 * LocationTermsAgreementResult. The input may omit tid because it has a default, but code, message
 * and result must all be present.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class LocationTermsAgreementResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    val result: com.pririnor.payapp.feature.coupon.core.data.remote.model.LocationTermsAgreementResult,
) : ApiResponse
