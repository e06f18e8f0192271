/*
 * Pairs a module type and id with a target type and id for serialization.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when decoding.
 */
@Serializable
data class PaymentModuleAnchorModel(
    val moduleType: String = "",
    val moduleId: String = "",
    val targetType: String = "",
    val targetId: String = "",
)
