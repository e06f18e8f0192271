/*
 * Serializable banner record: id, isEnabled, both exposure date-times and text must be present
 * when decoding; iconUrl defaults to null and the other strings to empty.
 */
package com.pririnor.payapp.common.app.engage.banner.domain

import kotlinx.serialization.Serializable

@Serializable
data class AppBanner(
    val id: String,
    val isEnabled: Boolean,
    val exposureStartDateTime: String,
    val exposureEndDateTime: String,
    val iconUrl: String? = null,
    val text: String,
    val textColor: String = "",
    val bgColor: String = "",
    val endUrl: String = "",
    val eventKey: String = "",
)
