package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 위치 약관 동의 결과 최상위 DTO.
 */
@Serializable
data class LocationTermsAgreementResult(
    val failCode: String? = null,
    val message: String? = null,
    val data: LocationTermsAgreementDataDto,
)
