/*
 * Carries one overseas MPM identification payload for kotlinx serialization; every property has a
 * default, so absent keys yield empty strings or freshly constructed extra-data and amount-display
 * objects.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmIdentificationData(
    val actionType: String = "",
    val codeValue: String = "",
    val extraData: OverseasMpmIdentificationExtraData = OverseasMpmIdentificationExtraData(),
    val currency: String = "",
    val amountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
)
