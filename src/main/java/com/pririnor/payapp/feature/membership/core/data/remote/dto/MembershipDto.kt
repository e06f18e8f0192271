/*
 * Holds one membership record decoded from a remote JSON payload. Each property is bound by
 * @SerialName to a key of the same spelling, so renaming a Kotlin property does not change the
 * wire format. The class is a plain data holder with no logic of its own.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer requires partnerName, partnerCode, partnerTypeCode and
 * isPointDisplayed, and decoding fails when any of them is absent. Every other key may be omitted
 * and then takes its declared default: null for the nullable fields and 0 for refreshDateUtc.
 */
@Serializable
data class MembershipDto(
    @SerialName("partnerName")
    val partnerName: String,
    @SerialName("partnerCode")
    val partnerCode: String,
    @SerialName("partnerTypeCode")
    val partnerTypeCode: String,
    @SerialName("partnerDetail")
    val partnerDetail: String? = null,
    @SerialName("barcodeNo")
    val barcodeNo: String? = null,
    @SerialName("barcodeType")
    val barcodeType: String? = null,
    @SerialName("badgeCode")
    val badgeCode: String? = null,
    @SerialName("barcodeFormat")
    val barcodeFormat: String? = null,
    @SerialName("requiredInfoList")
    val requiredInfoList: List<String>? = null,
    @SerialName("isPointDisplayed")
    val isPointDisplayed: Boolean,
    @SerialName("registDate")
    val registDate: String? = null,
    @SerialName("maintenanceStartDate")
    val maintenanceStartDate: String? = null,
    @SerialName("maintenanceEndDate")
    val maintenanceEndDate: String? = null,
    @SerialName("userOrder")
    val userOrder: Int? = null,
    @SerialName("promotionOrder")
    val promotionOrder: Int? = null,
    @SerialName("point")
    val point: String? = null,
    @SerialName("cardGrade")
    val cardGrade: String? = null,
    @SerialName("cardGradeName")
    val cardGradeName: String? = null,
    @SerialName("categoryList")
    val categoryList: List<String>? = null,
    @SerialName("logoUrl1")
    val logoUrl1: String? = null,
    @SerialName("logoUrl2")
    val logoUrl2: String? = null,
    @SerialName("partnerColor")
    val partnerColor: String? = null,
    @SerialName("membershipSeq")
    val membershipSeq: Long? = null,
    @SerialName("refreshDateUtc")
    val refreshDateUtc: Long = 0,
    @SerialName("resultCode")
    val resultCode: String = ""
)
