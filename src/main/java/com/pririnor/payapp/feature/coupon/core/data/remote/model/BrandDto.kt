/*
 * Serializable brand record with name, code and color code, where either image variant may be
 * null.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BrandDto(
    val brandName: String,
    val code: String,
    val colorCode: String,
    val whiteImage: String?,
    val blackImage: String?,
)
