/*
 * Serializable promotion saving amount with its currency, both with defaults.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionSaving(
    val amount: Double = 0.0,
    val currency: String = ""
) {
    companion object {
        /**
         * Shared instance built entirely from the defaults.
         */
        val EMPTY = PromotionSaving()
    }
}
