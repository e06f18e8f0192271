package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * Every field has a default, so a body missing code, message or result still decodes.
 */
@Serializable
internal data class CashFlowModuleMyDataUpdateResponse(
    override val code: String = "",
    override val message: String = "",
    val result: CashFlowModuleMyDataUpdateResult = CashFlowModuleMyDataUpdateResult()
) : AdError
