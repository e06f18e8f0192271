/*
 * Groups an optional auto-charge and card with auth version and token strings, which default to
 * empty.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge

data class NPayOfflineCommonRequest (val autoCharge: AutoCharge? = null,
                                val nPayCard: NPayCard? = null,
                                val authVersion: String = "",
                                val authToken: String = ""
)
