package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import model.AdError

/**
 * No defaults here, so a missing code, message or result fails decoding.
 */
@Serializable
data class NPayMoneyMemberInfoResponse(
    override val code: String,
    override val message: String,
    val result: NPayMoneyMemberInfoResult,
) : AdError
