package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * NPay 환율 단일 아이템 - 내부 dto
 */
@Serializable
data class NPayEstimatedCurrencyData(
    val currencyCode: String = "",                    //통화 코드 (USD,KRW,EUR etc...)
    val nationKoreanName: String = "",                //국가 한글명 (미국, 대한민국, 유럽연합)
    val nationEnglishName: String = "",               //국가 영문명 (United States, Korea, EU)
    val currencyKoreanName: String = "",              //통화 한글명 (미국 달러, 유로, 대한민국 원)
    val currencyEnglishName: String = "",             //통화 영문명 (U.S. Dollar, EURO, Korea Won)
    val currencyBasis: Int = 0,                       //기준액
    val provideKoreanName: String = "",              //환율 고시 기관 한글명
)
