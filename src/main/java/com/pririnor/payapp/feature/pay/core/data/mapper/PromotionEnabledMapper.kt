/*
 * Reads the promotion's pointBenefit text as a flag.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayPromotionResult

object PromotionEnabledMapper : OneWayMapper<NPayPromotionResult, Boolean> {

    override fun map(from: NPayPromotionResult): Boolean {
        // Only the exact text "true" gives true; "false", other casing or any other text gives
        // false.
        return from.payment.pointBenefit.toBooleanStrictOrNull() ?: false
    }
}
