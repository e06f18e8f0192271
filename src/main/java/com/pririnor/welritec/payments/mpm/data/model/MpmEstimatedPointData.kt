/*
 * Serializable wrapper around one formatted currency value for the estimated point. Its default
 * value lets decoding succeed when that key is missing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

@Serializable
data class MpmEstimatedPointData(
    val estimatedPoint: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
)
