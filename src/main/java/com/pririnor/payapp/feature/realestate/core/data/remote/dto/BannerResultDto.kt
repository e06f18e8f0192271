package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.ResponseFailure

// Envelope around the banner list. Kept separate from BannerDto (the per-entry shape)
// since the wrapper carries failCode/message.
@Serializable
data class BannerResultDto(
    val banners: List<BannerDto>?,
    override val failCode: String? = null,
    override val message: String? = null,
) : ResponseFailure
