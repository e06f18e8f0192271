/*
 * Holds one event entry decoded by kotlinx.serialization. Each property has a default, so a JSON
 * object that lacks any of these fields still decodes, and that field keeps its default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * seq falls back to -1 when the key is absent.
 */
@Serializable
data class NPayEventOfThisMonthModel(
    val seq: Long = -1,
    val startDate: String = "",
    val endDate: String = "",
    val title: String = "",
    val description: String = "",
    val pcImage: String = "",
    val mobileImage: String = "",
    val webUrl: String = "",
    val option: String = "",
    val badge: String = "",
    val paymentCi: String = "",
    val backgroundCi: String = "",
    val cardBackgroundColor: String = "",
    val cardLogoColor: String = "",
    val cardEventTerm: String = "",
    val cardEventReward: String = "",
)
