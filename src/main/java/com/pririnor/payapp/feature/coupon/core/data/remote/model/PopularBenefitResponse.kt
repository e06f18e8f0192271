package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

/*
******************************************************************************
* File Name    : PopularBenefitResponse.kt
* Description  : 인기 쿠폰
******************************************************************************
*/
@Serializable
data class PopularBenefitResponse(
    override val code: String = "",
    override val message: String = "",
    override val tid: String = "",
    val result: PopularBenefitResult = PopularBenefitResult()
) : ApiResponse
