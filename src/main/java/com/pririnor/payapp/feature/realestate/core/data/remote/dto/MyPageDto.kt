package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.ResponseFailure

// Root DTO for the my page response.
// Implements ResponseFailure so failCode/message are exposed alongside the
// menus/adPosition payload.
@Serializable
data class MyPageDto(
    val adPosition: String?,
    val menus: List<MyPageMenuDto>?,
    override val failCode: String? = null,
    override val message: String? = null,
) : ResponseFailure
