package com.pririnor.payapp.common.app.engage.tooltip.data

import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy
import kotlinx.serialization.Serializable

/**
 * 응답 데이터를 [data] 로 감싸서 전달하는 경우
 */
@Serializable
data class BottomTabTooltipPolicyResult(
    val data: List<BottomTabTooltipPolicy>
)
