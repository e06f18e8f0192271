package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/*
******************************************************************************
* File Name    : PopularBenefitResult.kt
* Description  : 인기 쿠폰 결과
******************************************************************************
*/
@Serializable
data class PopularBenefitResult(
    val data: List<PopularBenefitModel> = listOf()
)
