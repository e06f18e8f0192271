package com.pririnor.payapp.common.app.engage.tooltip.data

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * 공통 Response 객체를 상속받은 하단 바 툴팁 정책 Response
 */
@Serializable
data class BottomTabTooltipPolicyResponse(

    override val code: String,

    override val message: String,

    val result: BottomTabTooltipPolicyResult

) : ApiResponse
