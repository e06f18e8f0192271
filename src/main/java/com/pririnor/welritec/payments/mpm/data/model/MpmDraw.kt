/*
 * Serializable counters whose defaults (0, 1, 0) fill in any keys absent during decoding.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmDraw(
    val monthlyMaxCount: Int= 0,
    val multiple: Int = 1,
    val monthlyCount: Int = 0
)
