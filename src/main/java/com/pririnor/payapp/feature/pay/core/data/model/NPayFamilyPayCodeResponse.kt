package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.AdError

/**
 * Result defaults to empty, so error replies without a result field still decode.
 */
@Serializable
data class NPayFamilyPayCodeResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyPayCodeResult = NPayFamilyPayCodeResult()
) : AdError
