package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

/**
 * 위치 약관 동의 확인 응답
 */
@Serializable
public data class LocationTermsAgreementConfirmationResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    public val result: LocationTermsAgreementConfirmationResult,
) : ApiResponse
