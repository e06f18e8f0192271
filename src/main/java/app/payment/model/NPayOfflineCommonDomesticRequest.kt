/*
 * Request data where only the country code is required; the other fields default to null or an
 * empty string.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge

data class NPayOfflineCommonDomesticRequest(
    val countryCode: String,
    val autoCharge: AutoCharge? = null,
    val nPayCard: NPayCard? = null,
    val authVersion: String = "",
    val authToken: String = ""
)
