/*
 * Describes the decoded shape of a membership detail response for kotlinx.serialization. Only
 * partnerName, partnerCode and partnerTypeCode have no default, so a response missing any of them
 * fails to decode. Every other field falls back to null, or to false for isPointDisplayed. The
 * nested types describe the benefit texts, point history and usage entries.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * 멤버십 상세 정보 조회 API 응답 DTO
 */
@Serializable
data class MembershipDetailDto(
    val partnerName: String,
    val partnerCode: String,
    val partnerTypeCode: String,
    val barcodeNo: String? = null,
    val barcodeType: String? = null,
    val cardGradeImgUrl: String? = null,
    val cardGradeName: String? = null,
    val benefitMap: MembershipBenefitDto? = null,
    val usageList: List<MembershipUsageDto>? = null,
    val badgeCode: String? = null,
    val point: String? = null,
    val isPointDisplayed: Boolean = false,
    val pointHist: List<MembershipPointHistDto>? = null,
    val logoUrl1: String? = null,
    val logoUrl2: String? = null,
    val partnerColor: String? = null,
    val totalAccuPoint: String? = null,
    val expireEndDate: String? = null,
    val membershipSeq: Long? = null,
    val displayExpiry: Boolean? = null,
    val barcodeFormat: String? = null,
    val cpPartnerCode: String? = null,
) {
    /**
     * Every field is optional, so an empty benefitMap object still decodes.
     */
    @Serializable
    data class MembershipBenefitDto(
        val chargeBenefit: String? = null,
        val useBenefit: String? = null,
        val dischargeBenefit: String? = null,
        val etcBenefit: String? = null,
        val websiteContact: String? = null,
    )

    /**
     * None of these fields has a default, so each pointHist entry must supply all three. Here
     * point decodes as an Int, unlike the outer point, which is a String.
     */
    @Serializable
    data class MembershipPointHistDto(
        val title: String,
        val transDate: String,
        val point: Int,
    )

    /**
     * Missing keys fall back to empty text rather than null, so callers never receive nulls from
     * these fields.
     */
    @Serializable
    data class MembershipUsageDto(
        val name: String = "",
        val imageUrl: String = "",
        val linkUrl: String = "",
    )
}
