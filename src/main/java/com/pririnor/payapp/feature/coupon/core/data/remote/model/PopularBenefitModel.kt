/*
 * Holds one promotion entry (names, categories, accrual rate and amounts, limits, display fields,
 * start and end times) as a data record that kotlinx.serialization can encode and decode.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills any absent key with it; promotionSeq falls back
 * to -1 rather than 0.
 */
@Serializable
data class PopularBenefitModel(
    val promotionSeq : Long = -1,
    val promotionName : String = "",
    val promotionDescription : String = "",
    val promotionCategory : String = "",
    val promotionSubCategory : String = "",
    val autoAcmYn : Boolean = false,
    val acmRate : Double = 0.0,
    val acmAmount : Long = 0,
    /**
     * 지급기준금액
     */
    val applyBasisAmount : Long = 0,
    val payMethodType : String = "",
    val limitAcmCount : Long = 0,
    val limitAcmAmount : Long = 0,
    val exposeTitle : String = "",
    /**
     * 아이콘 URL
     */
    val logoImageUrl : String = "",
    val linkUrl : String = "",
    val promotionStartDateTime : Long = 0,
    val promotionEndDateTime : Long = 0,
    val representativeCountry : String = "",
    val representativeNetworkCompany : String = "",
    val promotionColor : String = "",
)
