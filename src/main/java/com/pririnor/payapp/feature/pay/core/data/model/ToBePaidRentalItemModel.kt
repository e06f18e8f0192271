/*
 * A flat kotlinx.serialization data class holding one rental payment record, with raw values and
 * display-ready strings and colors, all kept as strings apart from one count and one amount.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each key is optional when decoding and a missing key yields an
 * empty string, 0 or 0.0; other properties use their Kotlin names as keys.
 */
@Serializable
data class ToBePaidRentalItemModel(
    @SerialName("id")
    val id: String = "",
    val rentalSeparatorText: String = "",
    val paymentDegreeCount: Int = 0,
    val paymentRequestYmd: String = "",
    val productName: String = "",
    val productImageUrl: String = "",
    val productNo: String = "",
    val merchantName: String = "",
    val merchantNo: String = "",
    val merchantId: String = "",
    val paymentRequestAmount: Double = 0.0,
    val naverPlusMembershipBenefitYn: String = "",
    val contractNo: String = "",
    val productUrl: String = "",
    val statusDisplay: String = "",
    val statusColor: String = "",
    val paymentTagDisplay: String = "",
    val paymentTagColor: String = "",
    val paymentDateTimeDisplay: String = "",
    val amountDisplay: String = "",
    val endUrl: String = "",
)
