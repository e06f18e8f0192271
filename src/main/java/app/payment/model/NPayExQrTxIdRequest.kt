/*
 * Immutable request value carrying the otc and linkage strings plus an AutoCharge point that may
 * be null.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge

data class NPayExQrTxIdRequest(
    val otc: String,
    val linkage: String,
    val point: AutoCharge?,
)
