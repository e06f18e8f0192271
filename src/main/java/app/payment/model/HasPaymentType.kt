/*
 * Lets models expose their NPayPaymentType, as CardCid does.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType

interface HasPaymentType {
    val paymentType: NPayPaymentType
}
