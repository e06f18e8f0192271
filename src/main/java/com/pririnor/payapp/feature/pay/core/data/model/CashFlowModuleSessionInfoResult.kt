/*
 * Serializable result holding the session-info model, which defaults to an empty instance when
 * absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CashFlowModuleSessionInfoResult(
    // 세션 정보
    val sessionInfo: AsyncModuleSessionInfoModel = AsyncModuleSessionInfoModel()
)
