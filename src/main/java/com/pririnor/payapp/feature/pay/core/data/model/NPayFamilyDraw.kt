/*
 * Serializable monthly draw counters; absent keys decode as zero counts and a multiple of 1.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyDraw(
    val monthlyMaxCount: Int = 0,
    val multiple: Int = 1,
    val monthlyCount: Int = 0
)
