/*
 * Pairs a pay method service with a payment id for a receipt request.
 */
package selbelor.model

import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService

data class NPayFamilyReceiptRequest(
    val payMethodService: PayMethodService,
    val paymentId: String,
)
