/*
 * Holds a brand's id, name, color and optional per-theme logo URLs.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class Brand(
    val id: String,
    val name: String,
    val color: String,
    val logoUrlForLightTheme: String?,
    val logoUrlForDarkTheme: String?
)
