package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * mpm 혜택 정보
 */
@Serializable
data class MpmBenefitResult(
    val pointAccumulateRate: Double = 0.0,
    val pointAccumulateAmount: Long = 0,
)
